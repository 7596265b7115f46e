/*
 * Tests for the M MIDlet, run headlessly in MicroEmulator with a properties JAD file. Each test
 * starts the MIDlet, waits until a screen is current, then checks the parsed version bytes, the
 * displayed canvas or the shutdown.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class MTest
{

    private static Display start() throws InterruptedException
    {
        return start("src/main/resources/META-INF/MANIFEST.MF");
    }

    private static Display start(String jad) throws InterruptedException
    {
        // Cleared so the wait below sees only the instance created by this launch, not one left
        // over from an earlier test.
        M.instance = null;
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad, "M"});
        // Polls at most 100 times at 50 ms, about five seconds, until the MIDlet exists and has
        // set a current screen.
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
        assertSame(VersionCanvas.instance, display.getCurrent());
    }

    @Test
    public void startKeepsFirstFiveCharactersOfLongerVersion() throws Exception
    {
        File jad = File.createTempFile("midlet", ".jad");
        jad.deleteOnExit();
        Files.write(jad.toPath(), "MIDlet-Version: 1.10.2\n".getBytes("UTF-8"));
        Display display = start(jad.getPath());
        // Only the first five characters "1.10." are kept: digits become their values and each dot
        // becomes 10.
        assertArrayEquals(new byte[] {1, 10, 1, 0, 10}, M.version);
        assertSame(VersionCanvas.instance, display.getCurrent());
    }

    @Test
    public void destroyAppEndsMIDlet() throws Exception
    {
        start();
        M.instance.destroyApp(true);
        // After destroyApp the emulator should no longer hold a context for the MIDlet.
        assertNull(MIDletBridge.getMIDletContext(M.instance));
    }
}
