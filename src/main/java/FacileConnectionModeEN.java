/*
 * Builds a fixed-size Swing panel that shows a DIP-switch picture, a centred instruction label and
 * the application logo as background. setFacileEventHandler only stores the handler it receives.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class FacileConnectionModeEN extends JPanel {
	private FacileParam fpp;
	private FacileEventsInterface ev_handler;

	/**
	 * Create the panel.
	 */
	public FacileConnectionModeEN() 
	{
		setBounds(new Rectangle(0, 0, 774, 465));
		setBorder(new LineBorder(new Color(0, 0, 0)));
		setLayout(null);
		
		JLabel lblDipSwitch = new JLabel("");
		// The image is loaded from the classpath resource path, so it must be packaged under /img
		// with this exact name.
		lblDipSwitch.setIcon(new ImageIcon(FacileConnectionModeEN.class.getResource("/img/QA-OMNI_dip6on.png")));
		lblDipSwitch.setHorizontalAlignment(SwingConstants.CENTER);
		lblDipSwitch.setBounds(123, 84, 527, 261);
		add(lblDipSwitch);
		
		// The instruction text is looked up by key through FacileParam.loadLanguage, not written
		// into the code.
		JLabel lblImpostareIlDipswitch = new JLabel(FacileParam.loadLanguage("lblImpostareIlDipswitch"));
		lblImpostareIlDipswitch.setHorizontalTextPosition(SwingConstants.CENTER);
		lblImpostareIlDipswitch.setHorizontalAlignment(SwingConstants.CENTER);
		lblImpostareIlDipswitch.setFont(new Font("Tahoma", Font.BOLD, 18));
		lblImpostareIlDipswitch.setBounds(114, 335, 546, 112);
		add(lblImpostareIlDipswitch);
		
		// Added last, so the full-panel logo is painted behind the picture and the text.
		JLabel label = new JLabel(new ImageIcon(FacileParam.getApplicationLogo()));
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setBounds(0, 0, 774, 465);
		add(label);
	}
	
	public void setFacileEventHandler(FacileEventsInterface evh) {
		  ev_handler = evh;
	  }
}
