import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class MTest
{

    private static Display start() throws InterruptedException
    {
        M.instance = null;
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "src/main/resources/META-INF/MANIFEST.MF", "M"});
        for (int i = 0; i < 100 && (M.instance == null || Display.getDisplay(M.instance).getCurrent() == null); i++)
        {
            Thread.sleep(50);
        }
        return Display.getDisplay(M.instance);
    }

    @Test
    public void startShowsVersionScreen() throws Exception
    {
        Display display = start();
        assertArrayEquals(new byte[] {1, 10, 0, 10, 0}, M.version);
        assertSame(a.a_6, display.getCurrent());
    }

    @Test
    public void destroyAppEndsMIDlet() throws Exception
    {
        start();
        M.instance.destroyApp(true);
        assertNull(MIDletBridge.getMIDletContext(M.instance));
    }
}
