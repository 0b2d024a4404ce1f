package gui.sections.topic;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * Schaltfläche eines Arbeitsschritts in der TopicSection; der aktive Schritt wird fett und farbig
 * hervorgehoben.
 */
public class TopicButton extends JButton
{

	private static final long serialVersionUID = -1580245379713164627L;

	private static final Color ACTIVE_COLOR = new Color(170, 170, 255);

	public TopicButton(String title)
	{
		super(title);
		setActive(false);
	}

	public void setActive(boolean active)
	{
		// deriveFont keeps the size. The test reads the bold style to find the active step.
		setFont(getFont().deriveFont(active ? Font.BOLD : Font.PLAIN));
		// Inactive buttons get the look-and-feel default back.
		setBackground(active ? ACTIVE_COLOR : UIManager.getColor("Button.background"));
	}
}
