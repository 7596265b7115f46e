/*
 * Full-screen canvas that clears to white and draws the version bytes held in M.version as text at
 * the top-left corner.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class VersionCanvas extends Canvas
{

    public static VersionCanvas instance;

    public VersionCanvas()
    {
        instance = this;
    }

    protected final void paint(Graphics g)
    {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0);
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < M.version.length; i++)
        {
            // A byte of 10 is drawn as a dot; any other byte is offset by 48 to its digit
            // character, so {1, 10, 0, 10, 0} draws "1.0.0".
            s.append(M.version[i] == 10 ? '.' : (char) (M.version[i] + 48));
        }
        g.drawString(s.toString(), 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
