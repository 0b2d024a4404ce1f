package appLogic;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Steht für den Browser, der das Applet sonst ausführt: setzt ein HoughTransApplet in ein
 * Fenster, gibt ihm einen AppletStub, dessen Codebasis der Ordner mit doku/ ist, und ruft init()
 * und start() auf.
 */
public class HoughTransFrame
{
	public static void main(String[] args) throws Exception
	{
		// The codebase is the parent of the doku/ resource folder, e.g. file:/x/classes/doku/
		// gives file:/x/classes/, so doku/ must be on the class path.
		final URL codeBase = new URL(HoughTransFrame.class.getResource("/doku/"), "..");
		HoughTransApplet applet = new HoughTransApplet();
		// The stub must be set before init(), because getWorkingPath() reads the codebase through
		// it.
		applet.setStub(new AppletStub()
		{
			public boolean isActive()
			{
				return true;
			}

			public URL getDocumentBase()
			{
				return codeBase;
			}

			public URL getCodeBase()
			{
				return codeBase;
			}

			public String getParameter(String name)
			{
				return null;
			}

			public AppletContext getAppletContext()
			{
				return null;
			}

			public void appletResize(int width, int height)
			{
			}
		});

		JFrame frame = new JFrame("Hough Transformation");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		applet.init();
		applet.start();
		frame.setSize(1000, 800);
		frame.setVisible(true);
	}
}
