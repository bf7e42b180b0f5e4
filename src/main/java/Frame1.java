/*
 * Builds a frame with two labelled text fields and OK and Cancel buttons laid out on a
 * GridBagLayout. The constructor enables window events and calls jbInit, which sets fonts and
 * text, registers a Frame1_button2_actionAdapter built with this frame on the OK button, and
 * places each component with a GridBagConstraints2. button2_actionPerformed prints both field
 * values and disposes the frame, while closing the window exits the VM.
 */
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

public class Frame1 extends Frame {

    Label label1 = new Label();
    Label label2 = new Label();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Label label3 = new Label();
    TextField textField1 = new TextField();
    Label label4 = new Label();
    TextField textField2 = new TextField();
    Panel panel1 = new Panel();
    GridLayout gridLayout1 = new GridLayout();
    Button button1 = new Button();
    Button button2 = new Button();

    public Frame1()
    {
        // Enabling WINDOW_EVENT_MASK makes processWindowEvent receive window events even though no
        // WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setBackground(Color.lightGray);
        // Any exception from building the layout is printed and the frame is still constructed,
        // possibly only partly laid out.
        try { jbInit(); }
          catch(Exception e) { e.printStackTrace(); }
    }

    private void jbInit() throws Exception{
        this.setLayout(gridBagLayout1);
        this.setSize(new Dimension(284, 200));
        label1.setFont(new Font("Helvetica", Font.BOLD, 10));
        label1.setText("Enter username for Public Access at");
        label2.setFont(new Font("Helvetica", Font.BOLD, 10));
        label2.setText("www.publicaccess.example");
        label3.setFont(new Font("Helvetica", Font.BOLD, 10));
        label3.setText("User Name:");
        label4.setFont(new Font("Helvetica", Font.BOLD, 10));
        label4.setText("Password:");
        // The panel's grid separates its button cells by 20 pixels horizontally and 10 vertically.
        gridLayout1.setVgap(10);
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(20);
        button1.setFont(new Font("Helvetica", Font.BOLD, 10));
        button1.setLabel("Cancel");
        button2.setFont(new Font("Helvetica", Font.BOLD, 10));
        button2.setLabel("OK");
        button2.addActionListener(new Frame1_button2_actionAdapter(this));
        panel1.setLayout(gridLayout1);
        this.setTitle("Username and Password Required");
        // Both heading labels span two grid columns in rows 0 and 1, anchored left with a 10 pixel
        // left inset.
        this.add(label1,  new GridBagConstraints2(this, 0, 0, 2, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(label2,    new GridBagConstraints2(this, 0, 1, 2, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(label3,   new GridBagConstraints2(this, 0, 2, 1, 1, 0.0, 0.0
               ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 10, 0, 6), 0, 0));
        // The username field sits in column 1 of row 2, stretches horizontally and gets 150 pixels
        // of extra width, which also widens column 1 for the password field below it.
        this.add(textField1,   new GridBagConstraints2(this, 1, 2, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 150, 0));
        this.add(label4,    new GridBagConstraints2(this, 0, 3, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 6), 0, 0));
        this.add(textField2,   new GridBagConstraints2(this, 1, 3, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The button panel starts at column 0 of row 4 and spans four columns, centred without
        // stretching.
        this.add(panel1,   new GridBagConstraints2(this, 0, 4, 4, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        // OK is added before Cancel, so it takes the left cell.
        panel1.add(button2, null);
        panel1.add(button1, null);
    }


    /**
     * Prints the typed username and password to standard output, then disposes the frame without
     * exiting.
     */
    void button2_actionPerformed(ActionEvent e)
    {
        System.out.println("User Name: " + textField1.getText());
        System.out.println("Password: " + textField2.getText());
        dispose();
    }

    protected void processWindowEvent(WindowEvent event)
    {
        // The superclass call keeps normal dispatch to any window listeners before the closing
        // check.
        super.processWindowEvent(event);
        if(event.getID() == WindowEvent.WINDOW_CLOSING)
        {
            System.exit(0);
        }
    }



    /**
     * Fills every GridBagConstraints field from one constructor call so each add in jbInit is a
     * single expression.
     */
    static class GridBagConstraints2 extends GridBagConstraints	{

        private Frame1 owner;

        public GridBagConstraints2 (Frame1 owner, int gridx, int gridy,
                                   int gridwidth, int gridheight, double weightx, double weighty, int anchor, int
                                   fill, Insets insets, int ipadx, int ipady)
        {
            super();
            this.owner = owner;
            this.gridx = gridx;
            this.gridy = gridy;
            this.gridwidth = gridwidth;
            this.gridheight = gridheight;
            this.fill = fill;
            this.ipadx = ipadx;
            this.ipady = ipady;
            this.insets = insets;
            this.anchor = anchor;
            this.weightx = weightx;
            this.weighty = weighty;
        }
    }

}
