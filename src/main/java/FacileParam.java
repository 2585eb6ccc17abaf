import java.net.URL;
import java.util.ResourceBundle;

/**
 * The device parameters that the configuration panels fill and read. Each combo field holds the
 * index of its list entry, each spinner field the value shown.
 */
public class FacileParam {
	/** The device model; initPage picks the threshold ranges from it. */
	public static int MachineID_version;
	/** -1 means unknown: the panels then skip the firmware test. */
	public static int FW_version=-1;

	public int mbBaud;
	public int mbParity;
	public int mbAddr;
	public int mbDelay;
	public int mode;
	public int flash;
	public int currFreq;
	public float ctv;
	public float cti;
	public int f_indc;
	public int f_inac;
	public int f_ivAC;
	public int sogliaPot;
	/** DC filter presets [1/10 s] of filter levels 1 (fast) to 5 (precise). */
	public int[] f_indc_cmb={1, 5, 10, 20, 50};

	/**
	 * The values that each control shows when a panel is built.
	 */
	public void setFactoryDefault(){
		mbBaud=3;
		mbParity=0;
		mbAddr=1;
		mbDelay=1;
		mode=0;
		flash=1;
		currFreq=0;
		ctv=1;
		cti=1;
		f_indc=f_indc_cmb[0];
		f_inac=2;
		f_ivAC=0;
		sogliaPot=0;
	}

	/**
	 * Each field outside the range that its control accepts takes its factory value.
	 */
	public void validateParam(){
		FacileParam d=new FacileParam();
		d.setFactoryDefault();
		mbBaud=inRange(mbBaud, 0, 7, d.mbBaud);
		mbParity=inRange(mbParity, 0, 2, d.mbParity);
		mbAddr=inRange(mbAddr, 1, 255, d.mbAddr);
		mbDelay=inRange(mbDelay, 1, 255, d.mbDelay);
		mode=inRange(mode, 0, 1, d.mode);
		flash=inRange(flash, 0, 1, d.flash);
		currFreq=inRange(currFreq, 0, 1, d.currFreq);
		if (ctv<0) ctv=d.ctv;
		if (cti<0) cti=d.cti;
		f_indc=inRange(f_indc, 0, 65535, d.f_indc);
		f_inac=inRange(f_inac, 2, 65535, d.f_inac);
		f_ivAC=inRange(f_ivAC, 0, 255, d.f_ivAC);
		sogliaPot=inRange(sogliaPot, 0, 255, d.sogliaPot);
	}

	private static int inRange(int value, int min, int max, int factory){
		return (value<min || value>max) ? factory : value;
	}

	/**
	 * The text for a key, from language.properties.
	 */
	public static String loadLanguage(String key){
		return ResourceBundle.getBundle("language").getString(key);
	}

	public static URL getApplicationLogo(){
		return FacileParam.class.getResource("/img/logo.png");
	}
}
