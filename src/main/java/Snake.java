import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;
import greenfoot.World;

import java.awt.Font;
import java.util.ArrayList;

/**
 * Controlled by the arrow keys; eating Food grows the snake by two cells.
 * Touching Food2, the wall or its own body is fatal.
 */
public class Snake extends Actor
{
    private int x, y;          // center point of the snakes head
    /**
     * Static so SnakeBody can read it through getDirection; it keeps its value across Snake
     * instances unless putDirection resets it.
     */
    private static int direction;      // current direction of the snake
    private boolean checkhead = false;
    private ArrayList<Location> locations = new ArrayList<Location>();   // x,y locations where the body of snake is found
    //Constructor
    public Snake(ArrayList<Location> locations) {
        this.locations = locations;
    }
    
    public void act() 
    {
        // Set when order advances, so the head image follows the new order on the next act.
        if (checkhead == true) {
            switch (MyWorld.order) {
                case 2:
                    setImage ("head1.png");
                    break;
                case 3:
                    setImage ("head2.png");
                    break;
                default:
                    setImage ("head0.png");
                    break;
            }
            checkhead = false;
        }
        
        
        // A turn is refused when it would reverse onto the body. Each check is against the
        // direction the snake had when this act began, so no pair of held keys reverses it.
        int lastDirection = direction;
        if (Greenfoot.isKeyDown("up") && lastDirection != 3) //Snake 不能向下轉直
        {   
            direction = 1; // Control Direction (0 = Right, 1 = Up, 2 = Left, 3 = Down)
            this.setRotation (-90); // -90 = Up
        }
        if (Greenfoot.isKeyDown("down") && lastDirection != 1) //Snake 不能向上轉直
        {
            direction = 3;
            this.setRotation (90); // 90 = Down
        }
        if (Greenfoot.isKeyDown("right") && lastDirection != 2) //Snake 不能向左轉直
        {
            direction = 0;
            this.setRotation (0); // 0 = Right
        }
        if (Greenfoot.isKeyDown("left") && lastDirection != 0) //Snake 不能向右轉直
        {
            direction = 2;
            this.setRotation (180); // 180 = Left
        }
		
        // Snake moves varies according to direction
        locations.remove(0); // Remove the oldest element of the body
        // Removing the oldest and appending the head's pre-move cell keeps the list size fixed, so
        // each SnakeBody index trails the head by a fixed number of steps.
        x = getX();
        y = getY();
        locations.add(new Location(x, y)); // Add new element to the body 
		
        // Depending on the direction snake moves to the next cell
        if ( direction == 0)
        {
            this.setLocation (x+1,y);
            // bodyPos is indexed [y][x]; marking the entered cell keeps food from spawning under
            // the snake.
            MyWorld.bodyPos[y][x+1]=1;
        }
        else if ( direction == 1)
        {
            this.setLocation (x,y-1);
            MyWorld.bodyPos[y-1][x]=1;
        }
        else if ( direction == 2)
        {
            this.setLocation (x-1,y);
            MyWorld.bodyPos[y][x-1]=1;
        }
        else 
        {
            this.setLocation (x,y+1);
            MyWorld.bodyPos[y+1][x]=1;
        }
		
        // Check intersection with a food object
        Food food = (Food)getOneIntersectingObject(Food.class);
        // Snake eats the food and grows two cells, and creates a new food item somewhere
        if (food != null) 
        {   
            Greenfoot.playSound ("eat.wav");
            MyWorld myworld = (MyWorld)getWorld();
            myworld.increaseSnakeLength();
            myworld.increaseSnakeLength();
            World world = getWorld();
            world.removeObject(food);
            
            int randomX ;
            int randomY ;
            
            // Picks x in 1..23 and y in 1..15 until a free cell turns up; this loops forever if
            // all of those cells are marked.
            do {
                randomX = Greenfoot.getRandomNumber(23)+1; 
                randomY = Greenfoot.getRandomNumber(15)+1;
            }while(MyWorld.bodyPos[randomY][randomX] ==1 );
            // Marked so the Food2 below cannot land on the same cell; the Food2 cell itself stays
            // unmarked.
            MyWorld.bodyPos[randomY][randomX] =1;
            world.addObject (new Food(), randomX, randomY);
            // Only the old Food2 is removed here; the eaten Food was removed above.
            world.removeObjects(world.getObjects(Food2.class));
            
            do {
                randomX = Greenfoot.getRandomNumber(23)+1; 
                randomY = Greenfoot.getRandomNumber(15)+1;
            }while(MyWorld.bodyPos[randomY][randomX] ==1 );
            world.addObject (new Food2(), randomX, randomY);
            int rowLength = MyWorld.row.length;
            int primeLength = MyWorld.prime[0].length;
            
            // level runs 1..prime[0].length; after the last column it wraps to 1 and order moves
            // to the next row.
            if (MyWorld.level == primeLength){
                MyWorld.level = 1;
                checkhead = true;
                MyWorld.order++;
            }
            else{
                MyWorld.level++;
            }
            // Winning means every entry of MyWorld.row has been completed.
            if (MyWorld.order == rowLength+1){
                Greenfoot.playSound ("cheers.wav");
                showNote("Win！");
                Greenfoot.stop();
            }
            // Clearing the shared flags makes the display actors redraw once for the new order and
            // level.
            Num.flash =false;
            Food.flash =false;
            Food2.flash =false;
            Tri.flash =false;
            
        }
        
        // Check intersection with a Food2 object
        Food2 food2 = (Food2)getOneIntersectingObject(Food2.class);
        // Touching a Food2 object is fatal
        if (food2 != null) 
        {
            deadSnake();
        }
        
        // Check intersection with the wall
        Wall wall = (Wall)getOneIntersectingObject(Wall.class);
        // Like the other checks, this tests the cell just entered, after the move.
        if (wall != null) 
        {   
            deadSnake();
        }
        
        // Check intersection with the body
        SnakeBody snakeBody = (SnakeBody)getOneIntersectingObject(SnakeBody.class);
        if (snakeBody != null) 
        {
            deadSnake();
        }
    }
    
    public void showNote(String str) {
        World world = getWorld();
        GreenfootImage bg = world.getBackground();
        // Drawn into the world background image, so the note remains until the background is
        // redrawn.
        float size = 36;
        Font font = bg.getFont();
        font = font.deriveFont(size);
        bg.setFont(font);
        // Fixed pixel positions; the second line sits 40 pixels below "You".
        bg.drawString("You", 660, 170);
        bg.drawString(str, 660, 210);
    }
    
    public void deadSnake(){
        // Dead head image cycles with order: 2, 5, 8 use dead1, 3, 6, 9 use dead2, all others
        // dead0.
        switch (MyWorld.order) {
            case 2:
            case 5:
            case 8:
                setImage ("dead1.png");
                break;
            case 3:
            case 6:
            case 9:
                setImage ("dead2.png");
                break;
            default:
                setImage ("dead0.png");
                break;
        }
        Greenfoot.playSound ("fail.wav");
        World world = getWorld();
        int xx = getX(), yy = getY();
        // re-add the head so it is drawn on top of the body
        world.removeObject (this);

        world.addObject(this, xx, yy);
        showNote("Lost");
        Greenfoot.stop();
    }
    /**
     * Returns the current direction of the snake
     */
    public static int getDirection() {    
        return direction;
    }
    /**
     * Lets other code reset the shared direction, for example to 0 to start moving right.
     */
    public static void putDirection(int x){
        direction =x;
    }
}
