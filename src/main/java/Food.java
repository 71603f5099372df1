/*
 * Shows a food item whose image is picked from MyWorld.prime at the current order and level. The
 * static flash flag is shared by all Food objects, so after Snake clears it only the first Food to
 * act reloads its image.
 */
import greenfoot.Actor;

public class Food extends Actor
{
    public static boolean flash; //外部呼叫變化
    private int primeValue; //prime[][] 單一位置值
    private String spriteName; //圖片名稱

    public void act()
    {    
        if (flash == false){ //執行一次
            // Needs order and level of at least 1; order 1 and level 1 read prime[row[0]][0].
            primeValue = MyWorld.prime[MyWorld.row[MyWorld.order-1]][MyWorld.level-1];
            switch (primeValue) {
             case 1 : //a2+1
                setImage ("a21.png");
                break;
             case 2 : //ar2+1
                setImage ("ar21.png");
                break;
             case 3 : //ar3+1
                setImage ("ar31.png");
                break;
             case 4 : //a2r3+1
                setImage ("a2r3.png");
                break;
             case 5 : //ar3−1
                setImage ("ar3.png");
                break;
             case 6 : //a1
                setImage ("a1.png");
                break;
             default : 
                setImage ("food1.png");
            }
            flash = true;
        }
    }    
}
