/*
 * A fixed-layout Swing panel edits one FacileParam: serial link settings (baud, parity, address,
 * delay), measurement mode, energy saving, a current/frequency switch, two CT ratios and filter
 * settings. initPage validates a FacileParam and copies it into the widgets, and savePage copies
 * the widgets back, so the two must stay field-for-field symmetric. The filter preset combo and
 * the DC filter spinner are kept in step through their listeners, ricercaFcmb and impostaFcmb.
 * enableCheck is cleared while code fills the widgets and set again afterwards, and getEnableCheck
 * exposes it to subclasses or same-package code.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FacileCfg4EN extends JPanel {
	private FacileParam fpp;
	private FacileEventsInterface ev_handler;
	private JComboBox cmbMBbaud;
	private JButton btnFactory;
	private JLabel lblMBparity;
	private JLabel lblMBbaud;
	private JComboBox cmbMBparity;
	private JSpinner numMBaddr;
	private JLabel lblMBaddr;
	private JLabel lblSogliaMinimaPotenza;
	/**
	 * Starts false so changes made while the constructor builds widgets read as programmatic;
	 * initPage, defaultPage and refreshPage clear it again around their own updates.
	 */
	private boolean enableCheck=false;
	private JComboBox cmbMode;
	private JComboBox cmbSaveE;
	private JSpinner numCTv;
	private JSpinner numCTi;
	private JSpinner numMBdelay;
	private JSpinner numFinDC;
	private JLabel lblFinDC;
	private JComboBox cmbFiltraggio;
	private JLabel lblusoDelCanale;
	private JComboBox cmbCurrFreq;
	private JLabel lblFinAC;
	private JSpinner numFinAC;
	private JSpinner numSogliaPot;
	private JLabel lblACFilter;
	private JSpinner numACFin;
	/**
	 * Create the panel.
	 */
	public FacileCfg4EN() {
		 // The 774x465 size matches the background logo label added at the end of the constructor.
		 setBounds(new Rectangle(0, 0, 774, 465));
		
		setBorder(new LineBorder(new Color(0, 0, 0)));
		// With a null layout, every component below is placed only by its own setBounds call.
		setLayout(null);
		
		
		
		numMBaddr = new JSpinner();
		numMBaddr.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
			}
		});
		// Address range is 1 to 255, starting at 1; savePage reads the value back as an Integer.
		numMBaddr.setModel(new SpinnerNumberModel(1, 1, 255, 1));
		
	    
	    lblMBaddr = new JLabel(FacileParam.loadLanguage("lblMBaddr"));
	    lblMBaddr.setVerifyInputWhenFocusTarget(false);
	    lblMBaddr.setRequestFocusEnabled(false);
	    lblMBaddr.setHorizontalAlignment(SwingConstants.LEFT);
	    lblMBaddr.setFocusable(false);
	    lblMBaddr.setFont(new Font("Tahoma", Font.BOLD, 14));
	    lblMBaddr.setBounds(468, 272, 101, 20);
	    add(lblMBaddr);
		numMBaddr.setFocusTraversalKeysEnabled(false);
		numMBaddr.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numMBaddr.setOpaque(false);
		numMBaddr.setBounds(618, 267, 81, 28);
		add(numMBaddr);
		
		
		btnFactory = new JButton(FacileParam.loadLanguage("btnFactory"));
		btnFactory.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				defaultPage();
			}
		});
		btnFactory.setHorizontalTextPosition(SwingConstants.CENTER);
		btnFactory.setFont(new Font("Tahoma", Font.BOLD, 18));
		btnFactory.setBounds(510, 340,161, 52);
		add(btnFactory);
		
		cmbMBbaud = new JComboBox();
		cmbMBbaud.setFont(new Font("Segoe UI", Font.BOLD, 16));
		// The combo's index, not the baud number, is what initPage sets from fp.mbBaud and
		// savePage stores, so reordering entries changes the stored codes; the default index 3 is
		// the 9600 entry.
		cmbMBbaud.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>1200</CENTER></HTML>", "<HTML><CENTER>2400</CENTER></HTML>", "<HTML><CENTER>4800</CENTER></HTML>", "<HTML><CENTER>9600</CENTER></HTML>", "<HTML><CENTER>19200</CENTER></HTML>", "<HTML><CENTER>38400</CENTER></HTML>", "<HTML><CENTER>57600</CENTER></HTML>", "<HTML><CENTER>115200</CENTER></HTML>"}));
		cmbMBbaud.setSelectedIndex(3);
		cmbMBbaud.setBounds(565, 158, 134, 22);
		add(cmbMBbaud);
		
		lblMBbaud = new JLabel(FacileParam.loadLanguage("lblMBbaud"));
		lblMBbaud.setVerifyInputWhenFocusTarget(false);
		lblMBbaud.setRequestFocusEnabled(false);
		lblMBbaud.setHorizontalAlignment(SwingConstants.LEFT);
		lblMBbaud.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblMBbaud.setFocusable(false);
		lblMBbaud.setBounds(468, 160, 94, 20);
		add(lblMBbaud);
		
		lblMBparity = new JLabel(FacileParam.loadLanguage("lblMBparity"));
		lblMBparity.setVerifyInputWhenFocusTarget(false);
		lblMBparity.setRequestFocusEnabled(false);
		lblMBparity.setHorizontalAlignment(SwingConstants.LEFT);
		lblMBparity.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblMBparity.setFocusable(false);
		lblMBparity.setBounds(468, 193, 81, 20);
		add(lblMBparity);
		
		cmbMBparity = new JComboBox();
		// The parity is stored as its index: 0 NONE, 1 ODD, 2 EVEN.
		cmbMBparity.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>NONE</CENTER></HTML>", "<HTML><CENTER>ODD</CENTER></HTML>", "<HTML><CENTER>EVEN</CENTER></HTML>"}));
		cmbMBparity.setSelectedIndex(0);
		cmbMBparity.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbMBparity.setBounds(590, 191, 109, 22);
		add(cmbMBparity);
		
		
		cmbMode = new JComboBox();
		// Index 0 is RMS and index 1 is DC; fp.mode holds that index.
		cmbMode.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>RMS</CENTER></HTML>", "<HTML><CENTER>DC</CENTER></HTML>"}));
		cmbMode.setSelectedIndex(0);
		cmbMode.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbMode.setBounds(331, 89, 94, 22);
		add(cmbMode);
		
		
		
		JLabel lblmode = new JLabel(FacileParam.loadLanguage("lblmode"));
		lblmode.setVerifyInputWhenFocusTarget(false);
		lblmode.setRequestFocusEnabled(false);
		lblmode.setHorizontalAlignment(SwingConstants.LEFT);
		lblmode.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblmode.setFocusable(false);
		lblmode.setBounds(75, 91, 161, 20);
		add(lblmode);
		
		
		
		
		JLabel lblDelay = new JLabel(FacileParam.loadLanguage("lblDelay"));
		lblDelay.setVerifyInputWhenFocusTarget(false);
		lblDelay.setRequestFocusEnabled(false);
		lblDelay.setHorizontalAlignment(SwingConstants.LEFT);
		lblDelay.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblDelay.setFocusable(false);
		lblDelay.setBounds(468, 230, 153, 20);
		add(lblDelay);
		
		
		
		
		
		
		JLabel lblModbus = new JLabel(FacileParam.loadLanguage("lblModbus"));
		lblModbus.setVerifyInputWhenFocusTarget(false);
		lblModbus.setRequestFocusEnabled(false);
		lblModbus.setHorizontalAlignment(SwingConstants.LEFT);
		lblModbus.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblModbus.setFocusable(false);
		lblModbus.setBounds(531, 116, 94, 20);
		add(lblModbus);
		
		numMBdelay = new JSpinner();
		numMBdelay.setModel(new SpinnerNumberModel(1, 1, 255, 1));
		numMBdelay.setOpaque(false);
		numMBdelay.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numMBdelay.setFocusTraversalKeysEnabled(false);
		numMBdelay.setBounds(618, 226, 81, 28);
		add(numMBdelay);
	
		
		
		
		JLabel lblSalvataggioEnergiaSu = new JLabel(FacileParam.loadLanguage("lblSalvataggioEnergiaSu"));
		lblSalvataggioEnergiaSu.setVerifyInputWhenFocusTarget(false);
		lblSalvataggioEnergiaSu.setRequestFocusEnabled(false);
		lblSalvataggioEnergiaSu.setHorizontalAlignment(SwingConstants.LEFT);
		lblSalvataggioEnergiaSu.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblSalvataggioEnergiaSu.setFocusable(false);
		lblSalvataggioEnergiaSu.setBounds(75, 113, 189, 41);
		add(lblSalvataggioEnergiaSu);
		
		
		cmbSaveE = new JComboBox();
		// Index 0 is OFF and 1 is ON, stored in fp.flash; a new panel starts at ON.
		cmbSaveE.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>OFF</CENTER></HTML>", "<HTML><CENTER>ON</CENTER></HTML>"}));
		cmbSaveE.setSelectedIndex(1);
		cmbSaveE.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbSaveE.setBounds(344, 122, 81, 22);
		add(cmbSaveE);
		
		
		
		
		JLabel lblCTv = new JLabel(FacileParam.loadLanguage("lblCTv"));
		lblCTv.setVerifyInputWhenFocusTarget(false);
		lblCTv.setRequestFocusEnabled(false);
		lblCTv.setHorizontalAlignment(SwingConstants.LEFT);
		lblCTv.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblCTv.setFocusable(false);
		lblCTv.setBounds(75, 202, 252, 34);
		add(lblCTv);
		
		
		numCTv = new JSpinner();
		// Float model with minimum 0, no maximum (null) and step 1; savePage casts the value to
		// Float, so the model must keep producing Float values.
		numCTv.setModel(new SpinnerNumberModel(new Float(1), new Float(0), null, new Float(1)));
		numCTv.setOpaque(false);
		numCTv.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numCTv.setFocusTraversalKeysEnabled(false);
		numCTv.setBounds(337, 205, 88, 28);
		add(numCTv);
		
		
		
		JLabel lblCTi = new JLabel(FacileParam.loadLanguage("lblCTi"));
		lblCTi.setVerifyInputWhenFocusTarget(false);
		lblCTi.setRequestFocusEnabled(false);
		lblCTi.setHorizontalAlignment(SwingConstants.LEFT);
		lblCTi.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblCTi.setFocusable(false);
		lblCTi.setBounds(75, 243, 252, 34);
		add(lblCTi);
		
		numCTi = new JSpinner();
		numCTi.setModel(new SpinnerNumberModel(new Float(1), new Float(0), null, new Float(1)));
		numCTi.setOpaque(false);
		numCTi.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numCTi.setFocusTraversalKeysEnabled(false);
		numCTi.setBounds(337, 246, 88, 28);
		add(numCTi);
		
		
		
		
		
		JLabel lblFiltraggio = new JLabel(FacileParam.loadLanguage("lblFiltraggio"));
		lblFiltraggio.setVerifyInputWhenFocusTarget(false);
		lblFiltraggio.setRequestFocusEnabled(false);
		lblFiltraggio.setHorizontalAlignment(SwingConstants.LEFT);
		lblFiltraggio.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblFiltraggio.setFocusable(false);
		lblFiltraggio.setBounds(75, 286, 116, 20);
		add(lblFiltraggio);
		
		cmbFiltraggio = new JComboBox();
		// Fires on selections made by code too, including those in ricercaFcmb; the write to
		// numFinDC that follows either repeats the value the spinner already holds or stores a
		// preset whose index is the one already selected, so the two listeners settle after one
		// round trip.
		cmbFiltraggio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshPage();
			}
		});
		// The entries before CUSTOM pair by index with FacileParam.f_indc_cmb; for no match,
		// ricercaFcmb selects index f_indc_cmb.length, which must be the position of CUSTOM, so
		// this list needs exactly one more entry than that array.
		cmbFiltraggio.setModel(new DefaultComboBoxModel(new String[] {"1 - FAST" , "2","3",  "4", "5 - PRECISE", "CUSTOM"}));
		cmbFiltraggio.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbFiltraggio.setBounds(201, 284, 224, 22);
		add(cmbFiltraggio);
		
		
		numFinDC = new JSpinner();
		// Any value change, typed or set by code, re-runs the preset search so the combo follows
		// the spinner.
		numFinDC.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				ricercaFcmb();
			}
		});
		// Range 0 to 65535 for the DC filter value, which ricercaFcmb compares against the preset
		// table.
		numFinDC.setModel(new SpinnerNumberModel(0, 0, 65535, 1));
		numFinDC.setOpaque(false);
		numFinDC.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numFinDC.setFocusTraversalKeysEnabled(false);
		numFinDC.setBounds(325, 315, 100, 28);
		add(numFinDC);
		
		lblFinDC = new JLabel(FacileParam.loadLanguage("lblFinDC"));
		lblFinDC.setVerifyInputWhenFocusTarget(false);
		lblFinDC.setRequestFocusEnabled(false);
		lblFinDC.setHorizontalAlignment(SwingConstants.LEFT);
		lblFinDC.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblFinDC.setFocusable(false);
		lblFinDC.setBounds(75, 319, 224, 20);
		add(lblFinDC);
		
		// From here on enableCheck reads true, both for the rest of construction and once the
		// panel is shown.
		enableCheck=true;
		
		
		lblusoDelCanale = new JLabel(FacileParam.loadLanguage("lblusoDelCanale"));
		lblusoDelCanale.setVerifyInputWhenFocusTarget(false);
		lblusoDelCanale.setRequestFocusEnabled(false);
		lblusoDelCanale.setHorizontalAlignment(SwingConstants.LEFT);
		lblusoDelCanale.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblusoDelCanale.setFocusable(false);
		lblusoDelCanale.setBounds(76, 153, 240, 41);
		add(lblusoDelCanale);
		
		cmbCurrFreq = new JComboBox();
		cmbCurrFreq.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>OFF</CENTER></HTML>", "<HTML><CENTER>ON</CENTER></HTML>"}));
		cmbCurrFreq.setSelectedIndex(0);
		cmbCurrFreq.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbCurrFreq.setBounds(345, 162, 81, 22);
		add(cmbCurrFreq);
		
		lblFinAC = new JLabel(FacileParam.loadLanguage("lblFinAC"));
		lblFinAC.setVerifyInputWhenFocusTarget(false);
		lblFinAC.setRequestFocusEnabled(false);
		lblFinAC.setHorizontalAlignment(SwingConstants.LEFT);
		lblFinAC.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblFinAC.setFocusable(false);
		lblFinAC.setBounds(75, 384, 241, 20);
		add(lblFinAC);
		
		numFinAC = new JSpinner();
		// Range 0 to 255 here; initPage replaces this model for machine IDs 18, 22, 7 and 19.
		numFinAC.setModel(new SpinnerNumberModel(0, 0, 255, 1));
		numFinAC.setOpaque(false);
		numFinAC.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numFinAC.setFocusTraversalKeysEnabled(false);
		numFinAC.setBounds(325, 380, 100, 28);
		add(numFinAC);
		
		lblSogliaMinimaPotenza = new JLabel(FacileParam.loadLanguage("lblSogliaMinimaPotenza"));
		lblSogliaMinimaPotenza.setVerifyInputWhenFocusTarget(false);
		lblSogliaMinimaPotenza.setRequestFocusEnabled(false);
		lblSogliaMinimaPotenza.setHorizontalAlignment(SwingConstants.LEFT);
		lblSogliaMinimaPotenza.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblSogliaMinimaPotenza.setFocusable(false);
		lblSogliaMinimaPotenza.setBounds(75, 419, 241, 20);
		add(lblSogliaMinimaPotenza);
		
		numSogliaPot = new JSpinner();
		numSogliaPot.setModel(new SpinnerNumberModel(0, 0, 255, 1));
		numSogliaPot.setOpaque(false);
		numSogliaPot.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numSogliaPot.setFocusTraversalKeysEnabled(false);
		numSogliaPot.setBounds(325, 415, 100, 28);
		add(numSogliaPot);
		
		lblACFilter = new JLabel(FacileParam.loadLanguage("lblACFilter"));
		lblACFilter.setVerifyInputWhenFocusTarget(false);
		lblACFilter.setRequestFocusEnabled(false);
		lblACFilter.setHorizontalAlignment(SwingConstants.LEFT);
		lblACFilter.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblACFilter.setFocusable(false);
		lblACFilter.setBounds(75, 351, 224, 20);
		add(lblACFilter);
		
		numACFin = new JSpinner();
		// Minimum and start value are 2, unlike the other filter spinners, which start at 0.
		numACFin.setModel(new SpinnerNumberModel(2, 2, 65535, 1));
		numACFin.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numACFin.setBounds(325, 348, 100, 28);
		add(numACFin);
		
		// Added last, the logo sits lowest in Swing's z-order, so it is painted behind every
		// earlier component across the whole panel.
		JLabel label = new JLabel(new ImageIcon(FacileParam.getApplicationLogo()));
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setBounds(0, 0, 774, 465);
		add(label);
	
	}
	
	/**
	 * Stores the handler for later use; nothing else in the constructor depends on it.
	 */
	public void setFacileEventHandler(FacileEventsInterface evh){
		ev_handler=evh;
	}

	/**
	 * Returns false while the page is being filled by code, letting callers tell those updates
	 * apart from user edits.
	 */
	protected boolean getEnableCheck() {
		return enableCheck;
	}
	
	public void initPage(FacileParam fp){
		// Models are swapped before values are set: IDs 18 and 22 get 0 to 2550 to hold values
		// multiplied by 10, and IDs 7 and 19 get 0 to 250; other IDs keep whatever model the
		// spinners already have.
		if ((FacileParam.MachineID_version==18) || (FacileParam.MachineID_version==22)) {
			numFinAC.setModel(new SpinnerNumberModel(0, 0, 2550, 1));
			numSogliaPot.setModel(new SpinnerNumberModel(0, 0, 2550, 1));
		} else if (FacileParam.MachineID_version==7 || FacileParam.MachineID_version==19){
			numFinAC.setModel(new SpinnerNumberModel(0, 0, 250, 1));
			numSogliaPot.setModel(new SpinnerNumberModel(0, 0, 250, 1));
		}
		enableCheck=false;		
		// Validation runs first because setSelectedIndex throws IllegalArgumentException for an
		// index outside the combo's entries.
		fp.validateParam();
		cmbMBbaud.setSelectedIndex(fp.mbBaud);
		cmbMBparity.setSelectedIndex(fp.mbParity);
		numMBaddr.setValue(new Integer(fp.mbAddr));
		numMBdelay.setValue(new Integer(fp.mbDelay));
		cmbMode.setSelectedIndex(fp.mode);
		cmbSaveE.setSelectedIndex(fp.flash);
		cmbCurrFreq.setSelectedIndex(fp.currFreq);
		numCTv.setValue(new Float(fp.ctv));
		numCTi.setValue(new Float(fp.cti));
		numFinDC.setValue(new Integer(fp.f_indc));
		// This sets numACFin (the AC filter spinner), not numFinAC, which is filled just below.
		numACFin.setValue(new Integer(fp.f_inac));
		// machines 18 and 22 show these values scaled by 10
		if ((FacileParam.MachineID_version==18) || (FacileParam.MachineID_version==22)) {
			// Example: f_ivAC 12 is shown as 120; savePage divides by 10, so 120 returns 12 and a
			// typed 125 also returns 12 through integer division.
			numFinAC.setValue(new Integer(fp.f_ivAC*10));
			numSogliaPot.setValue(new Integer(fp.sogliaPot*10));
		} else  if (FacileParam.MachineID_version==19 || FacileParam.MachineID_version==7){
			numFinAC.setValue(new Integer(fp.f_ivAC));
			numSogliaPot.setValue(new Integer(fp.sogliaPot));
		} else {
			System.out.println("IVAC: "+fp.f_ivAC);
			numFinAC.setValue(new Integer(fp.f_ivAC));
			numSogliaPot.setValue(new Integer(fp.sogliaPot));
		}
		
		// Selects the preset matching the loaded f_indc, and the custom fields' visibility, while
		// enableCheck is still false.
		ricercaFcmb();	
		enableCheck=true;
		if (FacileParam.FW_version!=-1){
			// Takes the tens digit of FW_version: 1203 gives 3 / 10 = 0 and hides the two fields
			// with their labels, while 1213 gives 13 / 10 = 1 and leaves them unchanged; a value
			// of -1 skips the test.
			if (((FacileParam.FW_version % 100)/10)==0){
				lblFinAC.setVisible(false);
				numFinAC.setVisible(false);
				lblSogliaMinimaPotenza.setVisible(false);
				numSogliaPot.setVisible(false);
			}
		}
	}
	

	
	// selects the filter preset matching the DC filter value, or CUSTOM if none matches
	public void ricercaFcmb(){
		// A fresh FacileParam is created only to read its f_indc_cmb preset table; its other
		// fields are unused apart from f_indc.
		FacileParam fp=new FacileParam();
		int i;
		fp.f_indc=((Integer)numFinDC.getValue()).intValue();
		// Linear search; the first preset equal to the spinner value wins, so a duplicate in the
		// table maps to the lower index.
		for (i=0;i<fp.f_indc_cmb.length;i++){
			if ((fp.f_indc_cmb[i])==fp.f_indc){
				cmbFiltraggio.setSelectedIndex(i);
				showFiltroCustom(false);
				return;
			}
		}
		// After a full loop i equals f_indc_cmb.length, the CUSTOM position, and the custom fields
		// are shown so the value can be edited.
		cmbFiltraggio.setSelectedIndex(i);
		showFiltroCustom(true);
	}
	
	/**
	 * Reverse of ricercaFcmb: a preset index writes its table value into numFinDC and hides the
	 * custom fields, and the CUSTOM index leaves the value as it is and shows them.
	 */
	public void impostaFcmb(){
		FacileParam fp=new FacileParam();
		int i=cmbFiltraggio.getSelectedIndex();
		if (i<fp.f_indc_cmb.length){
			// If the value changes, numFinDC's listener runs ricercaFcmb, which finds this same
			// preset and selects the same index again.
			numFinDC.setValue(new Integer(fp.f_indc_cmb[i]));
			showFiltroCustom(false);
		} else {
			showFiltroCustom(true);
		}
	}


	/**
	 * Both the DC filter spinner and the AC filter spinner, with their labels, are visible only in
	 * CUSTOM mode, so presets hide the AC filter value even though savePage still reads it.
	 */
	public void showFiltroCustom(boolean b){
		lblFinDC.setVisible(b);
		numFinDC.setVisible(b);
		lblACFilter.setVisible(b);
		numACFin.setVisible(b);
	}
	
	/**
	 * Reads every widget into fp; the casts assume each spinner model still yields the Integer or
	 * Float type set in the constructor and initPage.
	 */
	public void savePage(FacileParam fp){
		fp.mbBaud=cmbMBbaud.getSelectedIndex();
		fp.mbParity=cmbMBparity.getSelectedIndex();
		fp.mbDelay=((Integer)numMBdelay.getValue()).intValue();
		fp.mbAddr=((Integer)numMBaddr.getValue()).intValue();
		fp.mode=cmbMode.getSelectedIndex();
		fp.flash=cmbSaveE.getSelectedIndex();
		fp.currFreq=cmbCurrFreq.getSelectedIndex();
		fp.ctv=((Float)numCTv.getValue()).floatValue();
		fp.cti=((Float)numCTi.getValue()).floatValue();
		fp.f_indc=((Integer)numFinDC.getValue()).intValue();
		fp.f_ivAC=((Integer)numFinAC.getValue()).intValue();
		fp.sogliaPot=((Integer)numSogliaPot.getValue()).intValue();
		// machines 18 and 22 show these values scaled by 10, as initPage sets them
		if ((FacileParam.MachineID_version==18) || (FacileParam.MachineID_version==22)) {
			// Undoes the times-10 display from initPage for IDs 18 and 22; integer division drops
			// the last digit.
			fp.f_ivAC/=10;
			fp.sogliaPot/=10;
		}
		// numACFin is saved as f_inac, matching where initPage loaded it.
		fp.f_inac=((Integer)numACFin.getValue()).intValue();
	}
	
	/**
	 * Loads factory values through the same initPage path used for real data; initPage already
	 * toggles enableCheck and ends with it true.
	 */
	private void defaultPage(){
		enableCheck=false;
		FacileParam fp=new FacileParam();
		fp.setFactoryDefault();
		initPage(fp);
		enableCheck=true;
	}
	
	/**
	 * Called from the filter combo's listener, so preset writes to numFinDC happen with
	 * enableCheck false.
	 */
	private void refreshPage(){
		enableCheck=false;
		impostaFcmb();
		enableCheck=true;
	}

	/**
	 * Getters from here on expose the live widgets, so callers can read or change them outside
	 * initPage and savePage.
	 */
	public JComboBox getCmbSaveE() {
		return cmbSaveE;
	}

	public JSpinner getNumCTv() {
		return numCTv;
	}

	public JSpinner getNumCTi() {
		return numCTi;
	}


	public JSpinner getNumMBdelay() {
		return numMBdelay;
	}

	public JSpinner getNumFinDC() {
		return numFinDC;
	}

	public JLabel getLblFinDC() {
		return lblFinDC;
	}
	public JComboBox getCmbFiltraggio() {
		return cmbFiltraggio;
	}

	public JLabel getLblFinAC() {
		return lblFinAC;
	}

	public JSpinner getNumFinAC() {
		return numFinAC;
	}

	public JLabel getLblusoDelCanale() {
		return lblusoDelCanale;
	}

	public JComboBox getCmbCurrFreq() {
		return cmbCurrFreq;
	}

	public JSpinner getNumSogliaPot() {
		return numSogliaPot;
	}

	/**
	 * Despite the name it returns numACFin, the AC filter spinner placed at y 348, not numFinAC,
	 * which getNumFinAC returns.
	 */
	public JSpinner getNumACFilter() {
		return numACFin;
	}
}
