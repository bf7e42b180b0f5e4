import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

/**
   This applet counts words on a web page. One must have the UniversalConnect
   capability in the JRE on the browser.
*/
public class WordCount extends Applet {
  public void init() {
    // Lay out the controls
    setLayout(new GridLayout(3, 2));

    // The URL label and text field
    add(new Label("URL:", Label.RIGHT));
    final TextField urlString = new TextField();
    add(urlString);

    // The count label and text field
    add(new Label("Count:", Label.RIGHT));
    final TextField count = new TextField();
    count.setEditable(false);
    add(count);

    // An empty panel to make things look nicer
    add(new Panel());

    // The button
    Button button = new Button("Fetch");
    add(button);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        int total = getCount(urlString.getText());
        count.setText("" + total);
      }
    });
  }


  /**
     Gets the count of words in a web page.
     @param urlString the URL of the page to analyze
     @return the number of words on the page
  */
  private int getCount(String urlString) {

    int total = 0;

    if (urlString == null || urlString.length() == 0) {
      return total;
    }

    try {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // enablePrivilege is a static method in class PrivilegeManager
      // that allows the applet to connect.      
      PrivilegeManager.enablePrivilege("UniversalConnect");
      
      URL url = new URL(urlString);
      URLConnection connection = url.openConnection();
      InputStreamReader isreader = new InputStreamReader(connection.getInputStream()); 
      BufferedReader in = new BufferedReader(isreader);

      StreamTokenizer tok = new StreamTokenizer(in);

      int next = tok.nextToken();
      while (next != StreamTokenizer.TT_EOF) {
        if (next == StreamTokenizer.TT_WORD) {
          total++;
        }
        next = tok.nextToken();
      }
      in.close();
      
      PrivilegeManager.revertPrivilege("UniversalConnect");

    } catch (ForbiddenTargetException e) {
      String msg = "User denied access to URL: " + urlString;
      popupMessage(msg);
    } catch (MalformedURLException e) {
      String msg = "Bad URL string: " + urlString;
      popupMessage(msg);
    } catch (IOException e) {
      String msg = "I/O Exception counting words";
      popupMessage(msg);
    } finally {
      setCursor(Cursor.getDefaultCursor());
    }

    return total;
  }
  
  private void popupMessage(String msg) {
    PrivilegeManager.enablePrivilege("UniversalTopLevelWindow");
    final Dialog dialog = new Dialog(getTopLevelParent());
    PrivilegeManager.revertPrivilege("UniversalTopLevelWindow");
    
    // add message to dialog
    dialog.add(new Label(msg, Label.CENTER), "Center"); 

    // add button to dialog
    Button close = new Button("Close");
    dialog.add(close, "South"); 
    
    // add listener to close button
    close.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        dialog.setVisible(false);
        dialog.dispose();
      }
    });

    // show dialog in position and size of layout
    dialog.pack();    
    dialog.show();
  }
  
  private Frame getTopLevelParent() {
    Component comp = this;
    while (comp.getParent() != null) {
      comp = comp.getParent();
    }
    if (comp instanceof Frame) {
      return (Frame) comp;
    } else {
      return null;
    }
  }
}
