/*
 * Wraps a BufferedImage read from images/, a blank one, or a line of text, keeping in name what
 * the runner prints for a cell. Each draw opens a new Graphics2D with the current font.
 */
package greenfoot;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import javax.imageio.ImageIO;

/**
 * A plain stand-in for the Greenfoot engine's GreenfootImage, on plain java.awt: an image read
 * from images/ on the classpath, a blank one, or a line of text. name is what the runner prints.
 */
public class GreenfootImage
{
    final String name;
    final BufferedImage image;
    private Font font = new Font(Font.DIALOG, Font.PLAIN, 12);

    GreenfootImage(String file)
    {
        URL url = GreenfootImage.class.getResource("/images/" + file);
        if (url == null) {
            throw new IllegalArgumentException("Could not find image file: " + file);
        }
        try {
            image = ImageIO.read(url);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        name = file.replaceFirst("\\.png$", "");
    }

    GreenfootImage(int width, int height)
    {
        name = "blank";
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public GreenfootImage(String text, int size, Color foreground, Color background)
    {
        name = text;
        font = new Font(Font.DIALOG, Font.PLAIN, size);
        FontMetrics metrics = new GreenfootImage(1, 1).graphics().getFontMetrics(font);
        image = new BufferedImage(metrics.stringWidth(text), metrics.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = graphics();
        g.setColor(background);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(foreground);
        g.drawString(text, 0, metrics.getAscent());
        g.dispose();
    }

    private Graphics2D graphics()
    {
        Graphics2D g = image.createGraphics();
        g.setFont(font);
        g.setColor(Color.BLACK);
        return g;
    }

    public void drawImage(GreenfootImage other, int x, int y)
    {
        Graphics2D g = graphics();
        g.drawImage(other.image, x, y, null);
        g.dispose();
    }

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    public void drawString(String text, int x, int y)
    {
        Graphics2D g = graphics();
        g.drawString(text, x, y);
        g.dispose();
    }
}
