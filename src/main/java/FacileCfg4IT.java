/*
 * Builds a fixed-layout Swing settings page with Italian labels for Modbus serial options,
 * measurement mode, energy saving, transformation ratios, filtering and minimum thresholds, and
 * moves values between its widgets and a FacileParam. initPage loads a FacileParam into the
 * widgets and savePage writes them back; combo boxes are stored as their selected indexes, so list
 * order must match the parameter encoding. The filter combo and the DC filter spinner keep each
 * other in step through ricercaFcmb and impostaFcmb, which compare the spinner with the preset
 * table f_indc_cmb and show the custom fields only when no preset fits. enableCheck is cleared
 * while values are loaded by code and is exposed through getEnableCheck.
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

public class FacileCfg4IT extends JPanel {
	private FacileApp fapp;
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
	 * Starts false, turns true partway through the constructor, and is set false again by
	 * initPage, defaultPage and refreshPage while they fill widgets, then restored to true.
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
	public FacileCfg4IT() {
		setBounds(new Rectangle(0, 0, 774, 465));
		setBorder(new LineBorder(new Color(0, 0, 0)));
		// With no layout manager, every child below must get explicit bounds before it is added,
		// or it is not visible.
		setLayout(null);
		
		numMBaddr = new JSpinner();
		numMBaddr.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {}
		});
		// The address ranges from 1 to 255 with a default of 1; savePage casts the value to
		// Integer, which this integer model guarantees.
		numMBaddr.setModel(new SpinnerNumberModel(1, 1, 255, 1));
		
		lblMBaddr = new JLabel("INDIRIZZO");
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
		
		btnFactory = new JButton("<HTML><CENTER>DEFAULT DI<BR>FABBRICA</HTML>");
		btnFactory.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Loads factory defaults into the widgets only; no FacileParam outside this panel
				// changes until savePage is called.
				defaultPage();
			}
		});
		
		btnFactory.setHorizontalTextPosition(SwingConstants.CENTER);
		btnFactory.setFont(new Font("Tahoma", Font.BOLD, 18));
		btnFactory.setBounds(510, 340, 161, 52);
		add(btnFactory);
		
		cmbMBbaud = new JComboBox();
		cmbMBbaud.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbMBbaud.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>1200</CENTER></HTML>", "<HTML><CENTER>2400</CENTER></HTML>", "<HTML><CENTER>4800</CENTER></HTML>", "<HTML><CENTER>9600</CENTER></HTML>", "<HTML><CENTER>19200</CENTER></HTML>", "<HTML><CENTER>38400</CENTER></HTML>", "<HTML><CENTER>57600</CENTER></HTML>", "<HTML><CENTER>115200</CENTER></HTML>"}));
		// Index 3 is the "9600" entry, the default baud rate; savePage stores the index, not the
		// number.
		cmbMBbaud.setSelectedIndex(3);
		cmbMBbaud.setBounds(565, 158, 134, 22);
		add(cmbMBbaud);
		
		lblMBbaud = new JLabel("BAUDRATE");
		lblMBbaud.setVerifyInputWhenFocusTarget(false);
		lblMBbaud.setRequestFocusEnabled(false);
		lblMBbaud.setHorizontalAlignment(SwingConstants.LEFT);
		lblMBbaud.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblMBbaud.setFocusable(false);
		lblMBbaud.setBounds(468, 160, 94, 20);
		add(lblMBbaud);
		
		lblMBparity = new JLabel("PARITÀ");
		lblMBparity.setVerifyInputWhenFocusTarget(false);
		lblMBparity.setRequestFocusEnabled(false);
		lblMBparity.setHorizontalAlignment(SwingConstants.LEFT);
		lblMBparity.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblMBparity.setFocusable(false);
		lblMBparity.setBounds(468, 193, 81, 20);
		add(lblMBparity);
		
		cmbMBparity = new JComboBox();
		// NESSUNA, DISPARI and PARI are stored as indexes 0, 1 and 2 in mbParity, so reordering
		// them changes the saved value.
		cmbMBparity.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>NESSUNA</CENTER></HTML>", "<HTML><CENTER>DISPARI</CENTER></HTML>", "<HTML><CENTER>PARI</CENTER></HTML>"}));
		cmbMBparity.setSelectedIndex(0);
		cmbMBparity.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbMBparity.setBounds(590, 191, 109, 22);
		add(cmbMBparity);
		
		cmbMode = new JComboBox();
		// Index 0 is RMS and 1 is DC, stored as mode, in the same order as the English panel.
		cmbMode.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>RMS</CENTER></HTML>" ,"<HTML><CENTER>DC</CENTER></HTML>"}));
		cmbMode.setSelectedIndex(0);
		cmbMode.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbMode.setBounds(331, 89, 94, 22);
		add(cmbMode);
		
		JLabel lblmode = new JLabel("MODALITÀ DI MISURA");
		lblmode.setVerifyInputWhenFocusTarget(false);
		lblmode.setRequestFocusEnabled(false);
		lblmode.setHorizontalAlignment(SwingConstants.LEFT);
		lblmode.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblmode.setFocusable(false);
		lblmode.setBounds(75, 91, 161, 20);
		add(lblmode);
		
		JLabel lblDelay = new JLabel("RITARDO RISPOSTA");
		lblDelay.setVerifyInputWhenFocusTarget(false);
		lblDelay.setRequestFocusEnabled(false);
		lblDelay.setHorizontalAlignment(SwingConstants.LEFT);
		lblDelay.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblDelay.setFocusable(false);
		lblDelay.setBounds(468, 230, 153, 20);
		add(lblDelay);
		
		JLabel lblModbus = new JLabel("MODBUS");
		lblModbus.setVerifyInputWhenFocusTarget(false);
		lblModbus.setRequestFocusEnabled(false);
		lblModbus.setHorizontalAlignment(SwingConstants.LEFT);
		lblModbus.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblModbus.setFocusable(false);
		lblModbus.setBounds(531, 116, 94, 20);
		add(lblModbus);
		
		numMBdelay = new JSpinner();
		// The response delay shares the 1 to 255 integer range of the address spinner.
		numMBdelay.setModel(new SpinnerNumberModel(1, 1, 255, 1));
		numMBdelay.setOpaque(false);
		numMBdelay.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numMBdelay.setFocusTraversalKeysEnabled(false);
		numMBdelay.setBounds(618, 226, 81, 28);
		add(numMBdelay);
		
		JLabel lblSalvataggioEnergiaSu = new JLabel("<HTML>SALVATAGGIO ENERGIA<BR>SU FLASH</HTML>");
		lblSalvataggioEnergiaSu.setVerifyInputWhenFocusTarget(false);
		lblSalvataggioEnergiaSu.setRequestFocusEnabled(false);
		lblSalvataggioEnergiaSu.setHorizontalAlignment(SwingConstants.LEFT);
		lblSalvataggioEnergiaSu.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblSalvataggioEnergiaSu.setFocusable(false);
		lblSalvataggioEnergiaSu.setBounds(75, 113, 189, 41);
		add(lblSalvataggioEnergiaSu);
		
		cmbSaveE = new JComboBox();
		cmbSaveE.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>OFF</CENTER></HTML>", "<HTML><CENTER>ON</CENTER></HTML>"}));
		// Energy saving starts ON (index 1); index 0 is OFF, and the index is what reaches
		// fp.flash.
		cmbSaveE.setSelectedIndex(1);
		cmbSaveE.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbSaveE.setBounds(344, 122, 81, 22);
		add(cmbSaveE);
		
		JLabel lblCTv = new JLabel("<HTML>RAPPORTO DI TRASFORMAZIONE<BR>TENSIONE DI INGRESSO</HTML>");
		lblCTv.setVerifyInputWhenFocusTarget(false);
		lblCTv.setRequestFocusEnabled(false);
		lblCTv.setHorizontalAlignment(SwingConstants.LEFT);
		lblCTv.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblCTv.setFocusable(false);
		lblCTv.setBounds(75, 202, 252, 34);
		add(lblCTv);
		
		numCTv = new JSpinner();
		// Float values with a minimum of 0, no maximum (null) and a step of 1; they must stay
		// Float because initPage sets Float and savePage casts to Float.
		numCTv.setModel(new SpinnerNumberModel(new Float(1), new Float(0), null, new Float(1)));
		numCTv.setOpaque(false);
		numCTv.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numCTv.setFocusTraversalKeysEnabled(false);
		numCTv.setBounds(337, 205, 88, 28);
		add(numCTv);
		
		JLabel lblCTi = new JLabel("<HTML>RAPPORTO DI TRASFORMAZIONE<BR>CORRENTE DI INGRESSO</HTML>");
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
		
		JLabel lblFiltraggio = new JLabel("FILTRAGGIO");
		lblFiltraggio.setVerifyInputWhenFocusTarget(false);
		lblFiltraggio.setRequestFocusEnabled(false);
		lblFiltraggio.setHorizontalAlignment(SwingConstants.LEFT);
		lblFiltraggio.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblFiltraggio.setFocusable(false);
		lblFiltraggio.setBounds(75, 286, 116, 20);
		add(lblFiltraggio);
		
		cmbFiltraggio = new JComboBox();
		// Choosing a filter entry runs refreshPage, which copies the matching preset into the DC
		// filter spinner or shows the custom fields.
		cmbFiltraggio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshPage();
			}
		});
		// Five presets followed by CUSTOM; the preset positions must match f_indc_cmb, because
		// ricercaFcmb and impostaFcmb use the same index for both.
		cmbFiltraggio.setModel(new DefaultComboBoxModel(new String[] {"1 - VELOCITA'", "2", "3", "4", "5 - PRECISIONE", "CUSTOM"}));
		cmbFiltraggio.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbFiltraggio.setBounds(201, 284, 224, 22);
		add(cmbFiltraggio);
		
		
		numFinDC = new JSpinner();
		// Any change to the DC filter value reselects the combo entry whose preset equals it, or
		// CUSTOM if none does.
		numFinDC.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				ricercaFcmb();
			}
		});
		// Accepts 0 to 65535; the label gives the unit as tenths of a second, so 10 means one
		// second.
		numFinDC.setModel(new SpinnerNumberModel(0, 0, 65535, 1));
		numFinDC.setOpaque(false);
		numFinDC.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numFinDC.setFocusTraversalKeysEnabled(false);
		numFinDC.setBounds(325, 315, 100, 28);
		add(numFinDC);
		
		lblFinDC = new JLabel("FILTRAGGIO IN DC [1/10s]");
		lblFinDC.setVerifyInputWhenFocusTarget(false);
		lblFinDC.setRequestFocusEnabled(false);
		lblFinDC.setHorizontalAlignment(SwingConstants.LEFT);
		lblFinDC.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblFinDC.setFocusable(false);
		lblFinDC.setBounds(75, 319, 224, 20);
		add(lblFinDC);
		// The flag turns true here, before the remaining widgets are built.
		enableCheck=true;
		
		lblusoDelCanale = new JLabel("<HTML>USO DEL CANALE DI CORRENTE<BR>PER CALCOLO DELLA FREQUENZA</HTML>");
		lblusoDelCanale.setVerifyInputWhenFocusTarget(false);
		lblusoDelCanale.setRequestFocusEnabled(false);
		lblusoDelCanale.setHorizontalAlignment(SwingConstants.LEFT);
		lblusoDelCanale.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblusoDelCanale.setFocusable(false);
		lblusoDelCanale.setBounds(76, 153, 240, 41);
		add(lblusoDelCanale);
		
		cmbCurrFreq = new JComboBox();
		// OFF is index 0 and ON index 1, stored in fp.currFreq.
		cmbCurrFreq.setModel(new DefaultComboBoxModel(new String[] {"<HTML><CENTER>OFF</CENTER></HTML>", "<HTML><CENTER>ON</CENTER></HTML>"}));
		cmbCurrFreq.setSelectedIndex(0);
		cmbCurrFreq.setFont(new Font("Segoe UI", Font.BOLD, 16));
		cmbCurrFreq.setBounds(345, 162, 81, 22);
		add(cmbCurrFreq);
		
		lblFinAC = new JLabel("SOGLIA MINIMA CORRENTE [mA]");
		lblFinAC.setVerifyInputWhenFocusTarget(false);
		lblFinAC.setRequestFocusEnabled(false);
		lblFinAC.setHorizontalAlignment(SwingConstants.LEFT);
		lblFinAC.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblFinAC.setFocusable(false);
		lblFinAC.setBounds(75, 384, 241, 20);
		add(lblFinAC);
		
		numFinAC = new JSpinner();
		// The current threshold runs from 0 to 255; initPage hides it and its label for some
		// firmware versions.
		numFinAC.setModel(new SpinnerNumberModel(0, 0, 255, 1));
		numFinAC.setOpaque(false);
		numFinAC.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numFinAC.setFocusTraversalKeysEnabled(false);
		numFinAC.setBounds(325, 380, 100, 28);
		add(numFinAC);
		
		lblSogliaMinimaPotenza = new JLabel("SOGLIA MINIMA POTENZA [W]");
		lblSogliaMinimaPotenza.setVerifyInputWhenFocusTarget(false);
		lblSogliaMinimaPotenza.setRequestFocusEnabled(false);
		lblSogliaMinimaPotenza.setHorizontalAlignment(SwingConstants.LEFT);
		lblSogliaMinimaPotenza.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblSogliaMinimaPotenza.setFocusable(false);
		lblSogliaMinimaPotenza.setBounds(75, 419, 241, 20);
		add(lblSogliaMinimaPotenza);
		
		numSogliaPot= new JSpinner();
		// The power threshold uses the same 0 to 255 range and is hidden together with the current
		// threshold.
		numSogliaPot.setModel(new SpinnerNumberModel(0, 0, 255, 1));
		numSogliaPot.setOpaque(false);
		numSogliaPot.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numSogliaPot.setFocusTraversalKeysEnabled(false);
		numSogliaPot.setBounds(325, 415, 100, 28);
		add(numSogliaPot);

		
		lblACFilter = new JLabel("AC FILTER [#ZXS]");
		lblACFilter.setVerifyInputWhenFocusTarget(false);
		lblACFilter.setRequestFocusEnabled(false);
		lblACFilter.setHorizontalAlignment(SwingConstants.LEFT);
		lblACFilter.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblACFilter.setFocusable(false);
		lblACFilter.setBounds(75, 351, 224, 20);
		add(lblACFilter);
		
		numACFin = new JSpinner();
		// The AC filter cannot go below 2, so any lower value loaded into it is refused by the
		// model.
		numACFin.setModel(new SpinnerNumberModel(2, 2, 65535, 1));
		numACFin.setFont(new Font("Tahoma", Font.PLAIN, 18));
		numACFin.setBounds(325, 348, 100, 28);
		add(numACFin);
		
		
		// Spans the whole panel and is added last; in Swing's z-order the last-added child is
		// painted first, so the logo sits behind every control.
		JLabel label = new JLabel(new ImageIcon(FacileParam.getApplicationLogo()));
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setBounds(0, 0, 774, 465);
		add(label);
	}
	/**
	 * Keeps the handler passed in; the methods shown never call it.
	 */
	public void setFacileEventHandler(FacileEventsInterface evh) {
		ev_handler = evh;
	} //Imposta il gestore degli eventi
	/**
	 * Lets code outside the panel check whether a change came from the user (true) or from a
	 * programmatic load (false).
	 */
	protected boolean getEnableCheck() {
	       return enableCheck;
	} //Metodo utilizzato per il controllo dei Listener
	
	public void initPage(FacileParam fp) //Metodo per l'inizializzazione dei campi 
	{
		// Cleared first so any listener that checks getEnableCheck can skip the changes made while
		// loading.
		enableCheck = false;
		// Runs before the widgets are filled, because each combo index and spinner value comes
		// straight from fp's fields.
		fp.validateParam();
		// JComboBox.setSelectedIndex rejects an index outside the list, so every stored index must
		// fit its combo.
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
		numACFin.setValue(new Integer(fp.f_inac));
		numFinAC.setValue(new Integer(fp.f_ivAC));
		numSogliaPot.setValue(new Integer(fp.sogliaPot));
		// Called explicitly so the filter combo matches the loaded DC value even when the
		// spinner's value did not change and fired no event.
		ricercaFcmb();
		enableCheck = true;
		
		// A version of -1 skips the check, so every field stays visible.
		if (FacileParam.FW_version != -1 ) {  
		    // Tests the tens digit of the last two digits: 205 gives 205 % 100 = 5 and 5 / 10 = 0,
		    // which hides the thresholds; 215 gives 15 / 10 = 1, which leaves them shown.
		    if (FacileParam.FW_version % 100 / 10 == 0) 
			{
		    	lblFinAC.setVisible(false);
				numFinAC.setVisible(false);
				
				lblSogliaMinimaPotenza.setVisible(false);
				numSogliaPot.setVisible(false);
			}
		}
	}
	
	public void ricercaFcmb() 						//Metodo per la ricerca della combo
	{
		// A new FacileParam is created only to read the preset table f_indc_cmb; its f_indc field
		// is used just for the comparison.
		FacileParam fp = new FacileParam();
		fp.f_indc = ((Integer)numFinDC.getValue()).intValue();
		int i;
		// Looks for the first preset equal to the spinner value, for example 10 matching
		// f_indc_cmb[2] selects entry 2 and hides the custom fields.
		for (i = 0; i < fp.f_indc_cmb.length; ++i) 
		{
			if (fp.f_indc_cmb[i] == fp.f_indc) 
			{
				cmbFiltraggio.setSelectedIndex(i);
				showFiltroCustom(false);
				return;
			}
		}
		// After a full scan with no match, i equals the table length, the position right after the
		// presets, which is CUSTOM only when the table holds exactly five values.
		cmbFiltraggio.setSelectedIndex(i);
		showFiltroCustom(true);
	}
	public void impostaFcmb() 						//Metodo per l'impostazione della combobox
	{
		// Reads the preset table the same way ricercaFcmb does, so both methods work from one
		// ordering.
		FacileParam fp = new FacileParam();
		int i = cmbFiltraggio.getSelectedIndex();
		// A preset index copies its value into the DC spinner, which fires ricercaFcmb; that finds
		// the same value and keeps the same entry. The CUSTOM index leaves the spinner untouched
		// and shows it for manual entry.
		if (i < fp.f_indc_cmb.length) 
		{
			numFinDC.setValue( new Integer ( fp.f_indc_cmb[i] ) );
			showFiltroCustom(false);
		} 
		else 
			showFiltroCustom(true);
	}
	
	/**
	 * The DC and AC filter labels and spinners are always shown or hidden together, so the AC
	 * filter is editable only in custom mode.
	 */
	public void showFiltroCustom(boolean b) 
	{
		lblFinDC.setVisible(b);
		numFinDC.setVisible(b);
		lblACFilter.setVisible(b);
		numACFin.setVisible(b);
	}

	public void savePage(FacileParam fp) //Metodo per il salvataggio dei dati
	{
		// Mirrors initPage field by field; a field added to one method must be added to the other,
		// or it is lost when the page is saved.
		fp.mbBaud = cmbMBbaud.getSelectedIndex();
		fp.mbParity = cmbMBparity.getSelectedIndex();
		fp.mbDelay = ((Integer)numMBdelay.getValue()).intValue();
		fp.mbAddr = ((Integer)numMBaddr.getValue()).intValue();
		fp.mode = cmbMode.getSelectedIndex();
		fp.flash = cmbSaveE.getSelectedIndex();
		fp.currFreq = cmbCurrFreq.getSelectedIndex();
		// Both ratios come back as Float because their models were built with Float values.
		fp.ctv = ((Float)numCTv.getValue()).floatValue();
		fp.cti = ((Float)numCTi.getValue()).floatValue();
		fp.f_indc = ((Integer)numFinDC.getValue()).intValue();
		fp.f_ivAC = ((Integer)numFinAC.getValue()).intValue();
		fp.sogliaPot = ((Integer)numSogliaPot.getValue()).intValue();
		fp.f_inac = ((Integer)numACFin.getValue()).intValue();
	}
	/**
	 * Fills the widgets from a fresh FacileParam set to factory values, and passes it through
	 * initPage with its validation and firmware checks.
	 */
	private void defaultPage() 				//Metodo per il settaggio dei parametri di default
	{
		enableCheck = false;
		FacileParam fp = new FacileParam();
		fp.setFactoryDefault();
		// initPage already sets the flag true at its end, so the assignment after it only confirms
		// that state.
		initPage(fp);
		enableCheck = true;
	}
	/**
	 * Runs when the filter combo fires; the flag is held false while impostaFcmb may change the DC
	 * spinner.
	 */
	private void refreshPage() 
	{
		enableCheck = false;
		impostaFcmb();
		enableCheck = true;
	}
	/**
	 * These getters return the live components, so a caller that changes them changes what this
	 * panel shows and later saves.
	 */
	public JComboBox getCmbSaveE() 
	{
		return cmbSaveE;
	}
	public JSpinner getNumCTv() 
	{
		return numCTv;
	}
	public JSpinner getNumCTi() 
	{
		return numCTi;
	}
	public JSpinner getNumMBdelay() 
	{
		return numMBdelay;
	}
	public JSpinner getNumFinDC() 
	{
		return numFinDC;
	}
	public JLabel getLblFinDC() 
	{
		return lblFinDC;
	}
	public JComboBox getCmbFiltraggio() 
	{
		return cmbFiltraggio;
	}
	public JLabel getLblFinAC() 
	{
		return lblFinAC;
	}
	public JSpinner getNumFinAC() 
	{
		return numFinAC;
	}
	public JLabel getLblusoDelCanale() 
	{
		return lblusoDelCanale;
	}
	public JComboBox getCmbCurrFreq() 
	{
		return cmbCurrFreq;
	}
	public JSpinner getNumSogliaPot() 
	{
		return numSogliaPot;
	}
	
	public JSpinner getNumACFilter() 
	{
		return numACFin;
	}
	
}
