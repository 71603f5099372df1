import greenfoot.Actor;

/**
 * The border of the field: it does nothing, and the snake dies on touching it.
 */
public class Wall extends Actor
{
}
