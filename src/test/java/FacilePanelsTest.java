/*
 * Tests the configuration panels and FacileParam by loading parameters into a panel with initPage,
 * reading them back with savePage, and comparing both sets as the name=value text from
 * FacileApp.savedValues. Some tests set the static device model and firmware version, so
 * resetDevice restores model 0 and the unknown firmware after every test. Helpers find a panel's
 * direct child controls and supply factory or sample parameter sets.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;

import org.junit.After;
import org.junit.Test;

public class FacilePanelsTest {
	@After
	public void resetDevice() {
		FacileParam.MachineID_version=0;
		FacileParam.FW_version=-1;
	}

	/**
	 * Only direct children are searched, in the panel's own component order, so get(0) on the
	 * buttons means the first button added to the panel itself.
	 */
	private static <T extends Component> List<T> find(Container panel, Class<T> type) {
		List<T> found=new ArrayList<T>();
		for (Component c : panel.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
		}
		return found;
	}

	private static FacileParam factory() {
		FacileParam fp=new FacileParam();
		fp.setFactoryDefault();
		return fp;
	}

	/**
	 * Every value differs from its factory value and lies inside the range validateParam accepts,
	 * so a field that silently fell back to factory would fail the comparison.
	 */
	private static FacileParam sample() {
		FacileParam fp=new FacileParam();
		fp.mbBaud=6; fp.mbParity=2; fp.mbAddr=17; fp.mbDelay=4; fp.mode=1; fp.flash=0; fp.currFreq=1;
		fp.ctv=2.5f; fp.cti=40; fp.f_indc=123; fp.f_inac=7; fp.f_ivAC=5; fp.sogliaPot=30;
		return fp;
	}

	/**
	 * The mode combo is the first one whose shown text has RMS or DC between tags; both language
	 * panels must show the same text.
	 */
	private static String modeShown(JPanel panel) {
		for (JComboBox combo : find(panel, JComboBox.class)) {
			String shown=String.valueOf(combo.getSelectedItem());
			if (shown.matches(".*>(RMS|DC)<.*")) return shown;
		}
		throw new AssertionError("no mode combo");
	}

	@Test
	public void eachPanelBuildsWithItsTextsAndPictures() {
		for (JPanel panel : new JPanel[] {new FacileCfg4EN(), new FacileCfg4IT(), new FacileConnectionModeEN()}) {
			for (JLabel label : find(panel, JLabel.class)) {
				// A label with a picture must have loaded an image of non-zero width; any other
				// label must have some text.
				if (label.getIcon()!=null) assertTrue(label.getIcon().getIconWidth()>0);
				else assertFalse(label.getText().isEmpty());
			}
		}
	}

	@Test
	public void savePageGivesBackWhatInitPageShows() {
		String expected=FacileApp.savedValues(sample());
		FacileCfg4EN en=new FacileCfg4EN();
		en.initPage(sample());
		FacileParam saved=new FacileParam();
		en.savePage(saved);
		assertEquals(expected, FacileApp.savedValues(saved));

		FacileCfg4IT it=new FacileCfg4IT();
		it.initPage(sample());
		saved=new FacileParam();
		it.savePage(saved);
		assertEquals(expected, FacileApp.savedValues(saved));
	}

	@Test
	public void factoryButtonShowsFactoryValuesAndKeepsTheCallersOnes() {
		FacileCfg4IT panel=new FacileCfg4IT();
		FacileParam mine=sample();
		panel.initPage(mine);
		find(panel, JButton.class).get(0).doClick();
		FacileParam shown=new FacileParam();
		panel.savePage(shown);
		assertEquals(FacileApp.savedValues(factory()), FacileApp.savedValues(shown));
		// The caller's object must be unchanged after the factory button, so the button has to
		// fill the controls from its own factory set.
		assertEquals(FacileApp.savedValues(sample()), FacileApp.savedValues(mine));
	}

	@Test
	public void filterLevelSetsItsPresetAndOtherValuesAreCustom() {
		FacileCfg4EN panel=new FacileCfg4EN();
		FacileParam fp=factory();
		panel.initPage(fp);
		// Level 3 selects preset 20 and hides the DC spinner; typing 21, which is no preset, moves
		// the combo to index 5, one past the five presets, and shows the spinner again.
		panel.getCmbFiltraggio().setSelectedIndex(3);
		assertEquals(fp.f_indc_cmb[3], panel.getNumFinDC().getValue());
		assertFalse(panel.getNumFinDC().isVisible());
		panel.getNumFinDC().setValue(fp.f_indc_cmb[3]+1);
		assertEquals(5, panel.getCmbFiltraggio().getSelectedIndex());
		assertTrue(panel.getNumFinDC().isVisible());
		assertTrue(panel.getNumACFilter().isVisible());
	}

	@Test
	public void validateParamPutsOutOfRangeFieldsBackToFactory() {
		FacileParam fp=new FacileParam();
		fp.mbBaud=8; fp.mbParity=-1; fp.mbAddr=0; fp.mbDelay=256; fp.mode=2; fp.flash=-1; fp.currFreq=2;
		// Each value is just outside its range, such as mbBaud 8 above 7 and f_inac 1 below 2, and
		// negative floats are checked too.
		fp.ctv=-1; fp.cti=-0.5f; fp.f_indc=65536; fp.f_inac=1; fp.f_ivAC=256; fp.sogliaPot=-1;
		fp.validateParam();
		assertEquals(FacileApp.savedValues(factory()), FacileApp.savedValues(fp));
		fp=sample();
		fp.validateParam();
		assertEquals(FacileApp.savedValues(sample()), FacileApp.savedValues(fp));
		int[] presets=fp.f_indc_cmb;
		// The filter presets must rise strictly from fast to precise.
		for (int i=1; i<presets.length; i++) assertTrue(presets[i-1]<presets[i]);
	}

	@Test
	public void thresholdRangesFollowTheMachine() {
		// Machine 18 allows thresholds up to 2550, ten times the 250 of machine 7.
		FacileParam.MachineID_version=18;
		FacileCfg4EN panel=new FacileCfg4EN();
		panel.initPage(factory());
		assertEquals(2550, ((SpinnerNumberModel)panel.getNumFinAC().getModel()).getMaximum());
		assertEquals(2550, ((SpinnerNumberModel)panel.getNumSogliaPot().getModel()).getMaximum());
		FacileParam.MachineID_version=7;
		panel=new FacileCfg4EN();
		panel.initPage(factory());
		assertEquals(250, ((SpinnerNumberModel)panel.getNumFinAC().getModel()).getMaximum());
		assertEquals(250, ((SpinnerNumberModel)panel.getNumSogliaPot().getModel()).getMaximum());
	}

	@Test
	public void firmwareWithTensDigitZeroHidesTheThresholds() {
		FacileCfg4EN panel=new FacileCfg4EN();
		panel.initPage(factory());
		assertTrue(panel.getNumFinAC().isVisible());
		assertTrue(panel.getNumSogliaPot().isVisible());
		// Firmware 205 has tens digit 0, so both threshold spinners are hidden; the default -1
		// skips the test and keeps them shown.
		FacileParam.FW_version=205;
		panel.initPage(factory());
		assertFalse(panel.getNumFinAC().isVisible());
		assertFalse(panel.getNumSogliaPot().isVisible());
	}

	@Test
	public void modeShowsTheSameInBothLanguages() {
		FacileCfg4EN en=new FacileCfg4EN();
		FacileCfg4IT it=new FacileCfg4IT();
		for (int mode=0; mode<2; mode++) {
			FacileParam fp=factory();
			fp.mode=mode;
			en.initPage(fp);
			it.initPage(fp);
			assertEquals(modeShown(en), modeShown(it));
		}
	}

	@Test
	public void scaledThresholdsSurviveLoadAndSaveOnMachine18() {
		FacileParam.MachineID_version=18;
		FacileCfg4EN panel=new FacileCfg4EN();
		panel.initPage(sample());
		// On machine 18 the AC value 5 is shown as 50 and saved back as 5.
		assertEquals(50, panel.getNumFinAC().getValue());
		FacileParam saved=new FacileParam();
		panel.savePage(saved);
		assertEquals(5, saved.f_ivAC);
		assertEquals(30, saved.sogliaPot);
	}
}
