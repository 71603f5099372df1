/*
 * Draws a number onto its own image once each time the shared static flash flag is cleared.
 */
import greenfoot.Actor;
import greenfoot.GreenfootImage;

import java.awt.Color;

public class Num extends Actor
{
    public static boolean flash;
    public void act()
    {   
        if (flash == false){
            GreenfootImage myImage = getImage();
            Color color = new Color( 249, 222, 167);
            // The number is (order-1)*columns+level-1; with 5 columns, order 2 and level 3 give
            // 1*5+2 = 7.
            GreenfootImage textImage = new GreenfootImage(Integer.toString((MyWorld.order-1)*(MyWorld.prime[0].length)+MyWorld.level-1),42,Color.magenta, color);
            myImage.drawImage(textImage, 10, 0);
            flash = true;
        }
    }
}
