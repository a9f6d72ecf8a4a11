/*
 * A festival-guide MIDlet that shows a splash screen, a main menu and submenus, and text screens
 * filled from bundled resources, and that dials phone numbers. startApp stores the display and
 * this midlet in static fields of Style and then shows the splash canvas. Most show methods build
 * a new StyledList or StyledForm, read a resource, split it on '&' with TokenReader, register this
 * object as command listener and make the screen current. commandAction works out which screen
 * sent a command by comparing the displayable with these fields, opens the next screen on a
 * selection, and returns to the parent screen on Atrás.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

// Main MIDlet: builds menus, reads resources, and starts splash / app
public class MidletAzuqueca
   extends MIDlet
   implements CommandListener
{

   // Splash screen images
   private String[]         images    = new String[2];
   // Menus and forms
   private StyledList mainMenu, encierrosMenu, festivalDaysMenu, programMenu,
         phonesMenu, carrozasMenu, busesMenu;
   /**
    * commandAction matches screens by object identity against these fields, so each show method
    * must store its new screen here before making it current, or its commands will match no
    * branch.
    */
   private StyledForm         alcaldeForm, torosForm, programForm, bandoForm,
         errorForm, concursoForm, busesForm;
   // Standard commands
   private Command          backCommand = new Command("Atrás", Command.BACK, 1),
         exitCommand = new Command("Salir", Command.EXIT, 2);
   /**
    * Entry i of this vector is the number dialled for entry i of phonesMenu, so numTelefonos.txt
    * and telefonos.txt must list the same entries in the same order.
    */
   private Vector           phoneNumbers;

   // Load phone numbers from resources
   public MidletAzuqueca()
   {
      // The numbers are read once, when the MIDlet is constructed, and they are not reloaded when
      // the phones menu is rebuilt.
      this.phoneNumbers = new Vector();
      String s = new ResourceReader().readResource("/numTelefonos.txt");
      TokenReader tokens = new TokenReader(s, '&');
      // The first token is added before hasMoreTokens is checked, so the vector always gets at
      // least the first token returned, and the loop then appends the rest in file order.
      this.phoneNumbers.addElement(tokens.nextToken());
      while(tokens.hasMoreTokens())
         this.phoneNumbers.addElement(tokens.nextToken());
   }

   // Show splash screen (coat of arms and poster)
   public void showSplash()
   {
      // SplashCanvas gets this midlet together with the image paths, in this order: coat of arms
      // first, then poster.
      this.images[0] = "/escudo.png";
      this.images[1] = "/cartel.png";
      SplashCanvas spl = new SplashCanvas(this, this.images);
      spl.setFullScreenMode(true);
      Display.getDisplay(this).setCurrent(spl);
   }

   public void showMainMenu()
   {
      // The menu is rebuilt on each call. The order of the appends fixes the indexes 0 to 6 that
      // the switch in commandAction depends on, so inserting or moving an entry requires changing
      // that switch as well.
      this.mainMenu = new StyledList("", List.IMPLICIT, Style.SCREEN);
      this.mainMenu.append("Saluda", null, Style.ENTRY);
      this.mainMenu.append("Bandos", null, Style.ENTRY);
      this.mainMenu.append("Toros", null, Style.ENTRY);
      this.mainMenu.append("Carrozas y peñas", null, Style.ENTRY);
      this.mainMenu.append("Programa de Fiestas", null, Style.ENTRY);
      this.mainMenu.append("Autobuses", null, Style.ENTRY);
      this.mainMenu.append("Teléfonos de interés", null, Style.ENTRY);
      this.mainMenu.addCommand(this.exitCommand);
      this.mainMenu.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.mainMenu);
   }

   // alcalde's greeting
   public void showAlcalde()
   {
      this.alcaldeForm = new StyledForm("", Style.SCREEN);
      ResourceReader reader = new ResourceReader();
      try
      {
         // If the image cannot be loaded, the stack trace is printed and the form goes on with the
         // greeting text alone.
         this.alcaldeForm.append(Image.createImage("/alcalde.png"), Style.IMAGE);
      }
      catch (IOException e) {
           e.printStackTrace();
      }
      String s=reader.readResource("/saludo.txt");
      this.alcaldeForm.append(s, Style.BODY);
      this.alcaldeForm.addCommand(this.backCommand);
      this.alcaldeForm.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.alcaldeForm);
   }

   // Encierros
   public void showEncierros()
   {
      this.encierrosMenu = new StyledList("", List.IMPLICIT, Style.SCREEN);
      this.encierrosMenu.append("Encierros", null, Style.ENTRY);
      this.encierrosMenu.append("Pirotécnicos", null, Style.ENTRY);
      this.encierrosMenu.addCommand(this.backCommand);
      this.encierrosMenu.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.encierrosMenu);
   }

   // Bando
   public void showBando(int num_bando)
   {
      ResourceReader reader = new ResourceReader();
      this.bandoForm = new StyledForm("", Style.SCREEN);
      // num_bando is the selected index in encierrosMenu, so Encierros reads /bando0.txt and
      // Pirotécnicos reads /bando1.txt. The first '&' token becomes the heading, the second
      // becomes the body, and any later tokens are not shown.
      String s = reader.readResource("/bando" + num_bando + ".txt");
      TokenReader tokens = new TokenReader(s, '&');
      this.bandoForm.append(tokens.nextToken(), Style.HEADING);

      if(tokens.hasMoreTokens())
         this.bandoForm.append(tokens.nextToken(), Style.BODY);
      this.bandoForm.addCommand(this.backCommand);
      this.bandoForm.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.bandoForm);

   }

   public void showDays()
   {
      // The position of each entry decides the file that showToros reads: indexes 0 to 5 map to
      // /toros1.txt to /toros6.txt, and index 6 (Tarifas) maps to /tarifas.txt.
      this.festivalDaysMenu = new StyledList("", List.IMPLICIT, Style.SCREEN);
      this.festivalDaysMenu.append("Lunes 21", null, Style.ENTRY);
      this.festivalDaysMenu.append("Martes 22", null, Style.ENTRY);
      this.festivalDaysMenu.append("Jueves 24", null, Style.ENTRY);
      this.festivalDaysMenu.append("Viernes 25", null, Style.ENTRY);
      this.festivalDaysMenu.append("Sábado 26", null, Style.ENTRY);
      this.festivalDaysMenu.append("Domingo 27", null, Style.ENTRY);
      this.festivalDaysMenu.append("Tarifas", null, Style.ENTRY);
      this.festivalDaysMenu.addCommand(this.backCommand);
      this.festivalDaysMenu.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.festivalDaysMenu);
   }

   // Bullfights: day is the zero-based menu index; the last entry shows the fares
   public void showToros(int day)
   {
      ResourceReader reader = new ResourceReader();
      // The zero-based index is turned into a one-based file number. For example, Jueves 24 is
      // index 2, which becomes day 3 and reads /toros3.txt, while Tarifas is index 6, which
      // becomes 7, fails day < 7 and takes the fares branch.
      day++;
      this.torosForm = new StyledForm("", Style.SCREEN);
      if(day < 7)
      {
         String s = reader.readResource("/toros" + day + ".txt");
         TokenReader tokens = new TokenReader(s, '&');
         this.torosForm.append(tokens.nextToken(), Style.HEADING);

         if(tokens.hasMoreTokens())
            this.torosForm.append(tokens.nextToken(), Style.BODY);
      }
      else
      {
         String s = reader.readResource("/tarifas.txt");
         TokenReader tokens = new TokenReader(s, '&');
         this.torosForm.append(tokens.nextToken(), Style.HEADING);

         if(tokens.hasMoreTokens())
            this.torosForm.append(tokens.nextToken(), Style.BODY);
      }

      this.torosForm.addCommand(this.backCommand);
      this.torosForm.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.torosForm);
   }

   public void showCarrozas()
   {
      this.carrozasMenu = new StyledList("", List.IMPLICIT, Style.SCREEN);
      this.carrozasMenu.append("Concurso", null, Style.ENTRY);
      this.carrozasMenu.append("Peñas", null, Style.ENTRY);
      this.carrozasMenu.addCommand(this.backCommand);
      this.carrozasMenu.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.carrozasMenu);
   }

   // Carrozas
   public void showConcurso(int option,String title)
   {

      this.concursoForm = new StyledForm("",Style.SCREEN);

      ResourceReader reader = new ResourceReader();


      // Index 0 (Concurso) uses the menu text as the heading and shows all of /concurso.txt as the
      // body without splitting it. Any other index reads /penyas.txt and splits it into a heading
      // and a body on '&'.
      if(option==0)
      {
         this.concursoForm.append(title, Style.HEADING);
         String s = reader.readResource("/concurso.txt");
         this.concursoForm.append(s, Style.BODY);
      }
      else
      {
         String s = reader.readResource("/penyas.txt");
          TokenReader tokens=new TokenReader(s,'&');
          this.concursoForm.append(tokens.nextToken(),Style.HEADING);
         if(tokens.hasMoreTokens())
            this.concursoForm.append(tokens.nextToken(),Style.BODY);

      }

      this.concursoForm.addCommand(this.backCommand);
      this.concursoForm.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.concursoForm);
   }

   public void showProgram()
   {
      this.programMenu = new StyledList("", List.IMPLICIT, Style.SCREEN);

      programMenu.append("Jueves 17", null, Style.ENTRY);
      programMenu.append("Viernes 18", null, Style.ENTRY);
      programMenu.append("Sábado 19", null, Style.ENTRY);
      programMenu.append("Domingo 20", null, Style.ENTRY);
      programMenu.append("Lunes 21", null, Style.ENTRY);
      programMenu.append("Martes 22", null, Style.ENTRY);
      programMenu.append("Miercoles 23", null, Style.ENTRY);
      programMenu.append("Jueves 24", null, Style.ENTRY);
      programMenu.append("Viernes 25", null, Style.ENTRY);
      programMenu.append("Sábado 26", null, Style.ENTRY);
      programMenu.append("Domingo 27", null, Style.ENTRY);
      programMenu.addCommand(this.backCommand);
      programMenu.setCommandListener(this);
      Display.getDisplay(this).setCurrent(programMenu);
   }

   // Programa
   public void showPrograma(int day,String title)
   {

      this.programForm = new StyledForm("",Style.SCREEN);

      // title is the text of the selected menu entry, so the heading repeats the day name and the
      // file supplies only the body.
      this.programForm.append(title, Style.HEADING);

      ResourceReader reader = new ResourceReader();
      String s = reader.readResource("/programa" + day + ".txt");

      this.programForm.append(s,Style.BODY);
      this.programForm.addCommand(this.backCommand);
      this.programForm.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.programForm);
   }

   public void showBuses()
   {
      this.busesMenu = new StyledList("", List.IMPLICIT, Style.SCREEN);
      // The selected index picks the file, so Horarios y salidas reads /buses0.txt and Recorrido
      // reads /buses1.txt.
      this.busesMenu.append("Horarios y salidas", null, Style.ENTRY);
      this.busesMenu.append("Recorrido", null, Style.ENTRY);
      this.busesMenu.addCommand(this.backCommand);
      this.busesMenu.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.busesMenu);
   }

   // Entries alternate between body text and headings after the first heading
   public void showBusLines(int busIndex)
   {
      this.busesForm = new StyledForm("", Style.SCREEN);
      ResourceReader reader = new ResourceReader();
      String s;
      // titulo being false means the next token is body text. The first token is always a heading,
      // and after it styles alternate, so A&B&C&D shows A as a heading, B as body, C as a heading
      // and D as body.
      boolean titulo=false;
       s=reader.readResource("/buses"+busIndex+".txt");
      TokenReader tokens=new TokenReader(s,'&');
      this.busesForm.append(tokens.nextToken(),Style.HEADING);
      while(tokens.hasMoreTokens())
      {
          if(!titulo)
          {
           this.busesForm.append(tokens.nextToken(),Style.BODY);
            titulo=true;
          }
          else
          {
          this.busesForm.append(tokens.nextToken(),Style.HEADING);
           titulo=false;
          }

      }

      this.busesForm.addCommand(this.backCommand);
      this.busesForm.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.busesForm);
   }

   // Phones
   public void showPhones()
   {
      this.phonesMenu = new StyledList("", List.IMPLICIT, Style.SCREEN);
      ResourceReader reader = new ResourceReader();
      String s;
      s=reader.readResource("/telefonos.txt");
       TokenReader tokens=new TokenReader(s,'&');
      // Each '&' token becomes one list entry, and its index is later used to look up the number
      // in phoneNumbers.
      this.phonesMenu.append(tokens.nextToken(),null,Style.ENTRY);
       while(tokens.hasMoreTokens())
           this.phonesMenu.append(tokens.nextToken(),null,Style.ENTRY);
      this.phonesMenu.addCommand(this.backCommand);
      this.phonesMenu.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.phonesMenu);
   }

   // Dial a number; numbers starting with 9 get the Spanish country prefix
   public void callPhone(String phone)
   {
      try
      {
         // Only numbers that begin with 9 get the 0034 prefix, so "949..." is dialled as
         // "tel:0034949..." and other numbers go to the platform unchanged.
         if(phone.startsWith("9") == true)
            this.platformRequest("tel:0034" + phone);
         else
            this.platformRequest("tel:" + phone);
      }
      catch (ConnectionNotFoundException e)
      {
         // If the platform cannot handle the tel: request, the message is printed and an error
         // screen is shown instead of the menu staying current.
         System.out.print(e.getMessage());
         this.showError("No se ha podido realizar la operación. Inténtelo más tarde");
      }
   }

   // Error
   public void showError(String message)
   {
      // In the shown code only callPhone calls this method, which is why the Atrás branch for
      // errorForm returns to phonesMenu.
      this.errorForm = new StyledForm("", Style.SCREEN);
      this.errorForm.append(message, Style.BODY);
      this.errorForm.addCommand(this.backCommand);
      this.errorForm.setCommandListener(this);
      Display.getDisplay(this).setCurrent(this.errorForm);
   }

   public void startApp()
   {
      // These static fields are set before the splash or any styled screen is created, so screens
      // built afterwards can reach the display and the midlet through Style.
      Style.display = Display.getDisplay(this);
      Style.midlet = this;
      this.showSplash();
   }

   public void pauseApp()
   {
   }

   public void destroyApp(boolean unconditional)
   {
   }

   /**
    * The if/else chain runs in order and the first screen field that matches disp wins. Fields for
    * screens not yet shown are still null and match nothing, and a displayable that matches no
    * field, such as the splash canvas, has its commands ignored.
    */
   public void commandAction(Command cmd, Displayable disp)
   {
      if(disp == this.mainMenu)
   
      {
    // destroyApp releases nothing here, so notifyDestroyed is the call that actually ends the
    // MIDlet.
    if(cmd == this.exitCommand)
      {
         this.destroyApp(false);
         this.notifyDestroyed();
      }
      else if(cmd == List.SELECT_COMMAND)
         switch(this.mainMenu.getSelectedIndex())
         {

            // The case numbers follow the order of the appends in showMainMenu. Bandos (index 1)
            // opens showEncierros, and Toros (index 2) opens the day list in showDays.
            case 0:this.showAlcalde();
               break;
            case 1:
               this.showEncierros();
               break;
            case 2:
               this.showDays();
               break;
            case 3:
               this.showCarrozas();
               break;
            case 4:
               this.showProgram();
               break;
            case 5:
               this.showBuses();
               break;
            case 6:
               this.showPhones();
               break;
         }
      }
      else if(disp == this.encierrosMenu)
      {
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.mainMenu);
         else if(cmd == List.SELECT_COMMAND)
            this.showBando(this.encierrosMenu.getSelectedIndex());
      }
      else if(disp == this.festivalDaysMenu)
      {
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.mainMenu);
         else if(cmd == List.SELECT_COMMAND)
            this.showToros(this.festivalDaysMenu.getSelectedIndex());
      }
      else if(disp == this.torosForm)
      {
         // Atrás goes back to the day list that was already built, keeping its selection, instead
         // of rebuilding it.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.festivalDaysMenu);
      }
      else if(disp == this.carrozasMenu)
      {
         // This line prints to the console for every command on this menu, Atrás included, before
         // the command is checked.
         System.out.println("Carrozas seleccionadas: " + List.SELECT_COMMAND);
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.mainMenu);
         else if(cmd == List.SELECT_COMMAND)
            this.showConcurso(this.carrozasMenu.getSelectedIndex(),this.carrozasMenu.getString(this.carrozasMenu.getSelectedIndex()));
      }
      else if(disp == this.concursoForm)
      {
         // Atrás from either the contest form or the peñas form returns to the carrozas menu.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.carrozasMenu);

      }
      else if(disp == this.programMenu)
      {
         // The selected entry's text is passed along with its index so the program form can use it
         // as its heading.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.mainMenu);
         else if(cmd == List.SELECT_COMMAND)
            this.showPrograma(this.programMenu.getSelectedIndex(),this.programMenu.getString(this.programMenu.getSelectedIndex()));
      }
      else if(disp == this.busesMenu)
      {
         // Atrás goes back to the existing main menu object, which was not rebuilt when the
         // submenu opened.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.mainMenu);
         else if(cmd == List.SELECT_COMMAND)
            this.showBusLines(this.busesMenu.getSelectedIndex());
      }
      else if(disp == this.busesForm)
      {
         // Atrás goes back to the bus menu object already built, not a new one.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.busesMenu);
      }
      else if(disp == this.phonesMenu)
      {
         // The selected index is used directly in phoneNumbers.elementAt, so every phonesMenu
         // entry needs a number at the same index. Otherwise elementAt throws
         // ArrayIndexOutOfBoundsException.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.mainMenu);
         else if(cmd == List.SELECT_COMMAND)
            this.callPhone(this.phoneNumbers.elementAt(this.phonesMenu.getSelectedIndex())
                  .toString());
      }
      else if(disp == this.bandoForm)
      {
         // Atrás from either the Encierros form or the Pirotécnicos form returns to the encierros
         // menu.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.encierrosMenu);
      }
      else if(disp == this.errorForm)
      {
         // The error screen always returns to the phones menu, whichever screen was current before
         // it.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.phonesMenu);
      }
      else if(disp == this.alcaldeForm)
      {
         // The greeting form is replaced on each visit, and Atrás goes back to the main menu.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(this.mainMenu);
      }
      else if(disp == this.programForm)
      {
         // Atrás goes back to the day list object, which showPrograma did not rebuild.
         if(cmd == this.backCommand)
            Display.getDisplay(this).setCurrent(programMenu);
      }
   }
}
