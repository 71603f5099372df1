package greenfoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A plain stand-in for the Greenfoot engine's World: a grid of cells holding actors, in the
 * order they were added, over a background image.
 */
public class World
{
    final int width, height, cellSize;
    final List<Actor> actors = new ArrayList<>();
    private final GreenfootImage background;

    public World(int width, int height, int cellSize)
    {
        this.width = width;
        this.height = height;
        this.cellSize = cellSize;
        background = new GreenfootImage(width * cellSize, height * cellSize);
    }

    public void addObject(Actor actor, int x, int y)
    {
        actor.world = this;
        actor.setLocation(x, y);
        actors.add(actor);
    }

    public void removeObject(Actor actor)
    {
        actors.remove(actor);
        actor.world = null;
    }

    public void removeObjects(Collection<? extends Actor> objects)
    {
        for (Actor actor : objects) {
            removeObject(actor);
        }
    }

    /** The actors of that class and its subclasses, in the order added. */
    public <A> List<A> getObjects(Class<A> cls)
    {
        List<A> found = new ArrayList<>();
        for (Actor actor : actors) {
            if (cls.isInstance(actor)) {
                found.add(cls.cast(actor));
            }
        }
        return found;
    }

    public GreenfootImage getBackground()
    {
        return background;
    }
}
