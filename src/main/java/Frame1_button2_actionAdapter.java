/*
 * Passes each action event it receives to the button2_actionPerformed method of the Frame1 given
 * to its constructor.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Frame1_button2_actionAdapter implements ActionListener
{
    private final Frame1 frame;

    public void actionPerformed(ActionEvent actionevent)
    {
        frame.button2_actionPerformed(actionevent);
    }

    Frame1_button2_actionAdapter(Frame1 f)
    {
        frame = f;
    }
}
