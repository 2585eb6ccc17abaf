import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Starts the set-up tool: the connection mode panel and the configuration panel of the language
 * given as the first argument (EN or IT), filled with the factory values. Closing the window saves
 * the configuration page and prints the saved values.
 */
public class FacileApp {
	public static void main(final String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				final FacileParam fp=new FacileParam();
				fp.setFactoryDefault();
				JTabbedPane tabs=new JTabbedPane();
				tabs.addTab("DIP SWITCH", new FacileConnectionModeEN());
				final Runnable save;
				if (args.length>0 && args[0].equalsIgnoreCase("IT")) {
					final FacileCfg4IT cfg=new FacileCfg4IT();
					cfg.initPage(fp);
					tabs.addTab("CONFIGURAZIONE", cfg);
					save=() -> cfg.savePage(fp);
				} else {
					final FacileCfg4EN cfg=new FacileCfg4EN();
					cfg.initPage(fp);
					tabs.addTab("CONFIGURATION", cfg);
					save=() -> cfg.savePage(fp);
				}
				// The panels lay out their controls on a fixed 774x465 area.
				for (Component panel : tabs.getComponents()) panel.setPreferredSize(panel.getSize());
				JFrame frame=new JFrame("Facile");
				frame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						save.run();
						System.out.print(savedValues(fp));
						System.exit(0);
					}
				});
				frame.getContentPane().add(tabs);
				frame.pack();
				frame.setVisible(true);
			}
		});
	}

	/**
	 * One name=value line for each parameter of fp.
	 */
	static String savedValues(FacileParam fp) {
		StringBuilder sb=new StringBuilder();
		for (Field f : FacileParam.class.getFields()) {
			if (f.getType().isPrimitive() && !Modifier.isStatic(f.getModifiers())) {
				try {
					sb.append(f.getName()).append('=').append(f.get(fp)).append('\n');
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return sb.toString();
	}
}
