import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class M extends MIDlet
{

    public static M instance;
    /**
     * Holds up to five encoded version characters.
     */
    public static byte[] version = new byte[5];

    public M()
    {
        instance = this;
        String s = getAppProperty("MIDlet-Version");
        // Each character of the version string: digits become their value, '.' becomes 10
        for (int i = 0; i < s.length() && i < version.length; i++)
        {
            char c = s.charAt(i);
            // Stores one byte per character, up to five; "1.2.3" gives 1,10,2,10,3.
            version[i] = c == '.' ? 10 : (byte) (c - 48);
        }
        new VersionCanvas();
    }

    public final void startApp()
    {
        Display.getDisplay(this).setCurrent(VersionCanvas.instance);
    }

    public final void pauseApp()
    {
    }

    public final void destroyApp(boolean unconditional)
    {
        notifyDestroyed();
    }
}
