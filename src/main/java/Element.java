import javax.microedition.lcdui.Graphics;

// Base class for UI elements
public abstract class Element
{
   /**
    * Starts at 0 and is not read or written by the methods here.
    */
   public int    state = 0;

   public Element()
   {
   }

   public abstract void draw(int x, int y,
                         int width, int height, Graphics g);

   /**
    * Paints nothing unless a subclass overrides isActive to return true; time is not used here.
    */
   public void paint(o container, aa area,
                     long time, s target)
   {
      if(this.isActive() == true)
      {
         this.paintArea(target, container, area, 0, 0, 0, 0);
      }
   }

   // Uses the area's bounds adjusted by the offsets, or the whole container when no area is given
   protected void paintArea(s target, o container,
               aa area, int xOffset, int widthAdjust,
               int yOffset, int heightAdjust)
   {
      // With no area, the whole container is used and the offsets are ignored.
      if(area != null)
      {
         // Width is area.B minus xOffset plus widthAdjust; for B 100, xOffset 10, widthAdjust 0
         // the width is 90.
         area.a(target, xOffset, yOffset, area.B
               - xOffset + widthAdjust, area.C - yOffset
                     + heightAdjust);
      }
      else
      {
         target.a(0, 0, container.getWidth(), container.a_6());
      }
   }

   public boolean isActive()
   {
      // Inactive by default, so the base element is never painted.
      return false;
   }

   public void onShow()
   {
   }

   public void onHide()
   {
   }

   public void release()
   {
   }
}
