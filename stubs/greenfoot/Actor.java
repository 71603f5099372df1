package greenfoot;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * A plain stand-in for the Greenfoot engine's Actor: something that stands on one cell of a
 * World and shows one image.
 */
public class Actor
{
    // The scenario's settings, where a class's image is named: class.Snake.image=head0.png
    private static final Properties settings = new Properties();
    static {
        try (InputStream in = Actor.class.getResourceAsStream("/project.greenfoot")) {
            settings.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    World world;
    int x, y, rotation;
    private GreenfootImage image;

    public Actor()
    {
        String file = settings.getProperty("class." + getClass().getName() + ".image");
        image = file == null ? new GreenfootImage(1, 1) : new GreenfootImage(file);
    }

    public void act()
    {
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public void setLocation(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }

    public World getWorld()
    {
        return world;
    }

    public GreenfootImage getImage()
    {
        return image;
    }

    public void setImage(String file)
    {
        image = new GreenfootImage(file);
    }

    /** Another actor of that class on this actor's cell, else null. */
    protected Actor getOneIntersectingObject(Class<?> cls)
    {
        for (Actor other : world.actors) {
            if (other != this && cls.isInstance(other) && other.x == x && other.y == y) {
                return other;
            }
        }
        return null;
    }
}
