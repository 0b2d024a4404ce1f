/*
 * Steps through the interaction sections with a centred pair of back and forward buttons. The
 * panel registers with the shared interaction section switch, so after each section change it asks
 * the switch whether the current section is first or last and enables or disables each button to
 * match. Clicks are told apart by comparing the event source with the two button fields.
 */
package gui.sections.navigation;

import gui.GuiManager;
import gui.InteractionSectionListener;
import gui.sections.Section;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class NavigationSection extends Section implements ActionListener, InteractionSectionListener{
	
	
	private static final long serialVersionUID = 1L;

	private JButton nextButton;
	private JButton prevButton;
	
 	
	public NavigationSection(GuiManager guiManager) {
		super(guiManager);
		
		//Registrieren am InteractionSection Switch um Informationen darüber zu bekommen ob es eine nächsten/vorherige Section gibt.
		getGuiManager().getInteractionSectionSwitch().addInteractionSectionListener(this);
		
		
		this.nextButton = new JButton("Weiter");
		this.prevButton = new JButton("Zurück");
		
		this.nextButton.addActionListener(this);
		this.prevButton.addActionListener(this);
		
		// Runs once here so the buttons match the switch before any switch event arrives; both
		// buttons must already exist when it runs.
		this.checkButtonsEnabled();
		
		this.setLayout(new FlowLayout(FlowLayout.CENTER));
		
		this.add(prevButton);
		this.add(nextButton);
	}
	
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Compares by identity, so events from any other source do nothing.
		if(e.getSource() == nextButton){
			this.getGuiManager().getInteractionSectionSwitch().switchToNextSection();
		}else if(e.getSource() == prevButton){
			this.getGuiManager().getInteractionSectionSwitch().switchToPreviousSection();
		}
		
	}

	@Override
	public void sectionSwitched(int from, int to) {
		// The from and to indices are ignored; the state is read fresh from the switch.
		this.checkButtonsEnabled();
		
	}
	
	/**
	 * Diese Methode checkt ob überhaupt nächster oder vorheriger Schritt existiert. 
	 * Wenn ja, werden entsprechende Buttons freigeschaltet, ansonsten deaktiviert.
	 */
	protected void checkButtonsEnabled(){
		prevButton.setEnabled(!getGuiManager().getInteractionSectionSwitch().isFirstSection());
		nextButton.setEnabled(!getGuiManager().getInteractionSectionSwitch().isLastSection());
	}
	
	
}
