package gui.sections.topic;

import gui.GuiManager;
import gui.InteractionSectionListener;
import gui.sections.Section;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Diese Klasse stellt den Bereich dar, welcher die einzelnen Arbeitsschritte anzeigt
 * 
 *
 */
public class TopicSection extends Section implements InteractionSectionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Liste zum speichern der einzelnen Arbeitsschritte
	 */
	private List<TopicButton> topicList;
	
	/**
	 * Konstruktor
	 * @param guiManager
	 */
	public TopicSection(GuiManager guiManager) {
		super(guiManager);
		// Hinzufügen am Listener des InteractionSectionSwitch
		getGuiManager().getInteractionSectionSwitch().addInteractionSectionListener(this);
		
		// Festlegen der minimalen und maximalen Größe
		Dimension dMin = new Dimension(100, 50);
		Dimension dMax = new Dimension(1000, 50);
		setMinimumSize(dMin);
		setMaximumSize(dMax);
		
		// Erzeugen der einzelnen TopicButtons
		TopicButton TInformation = new TopicButton("Infos");
		TopicButton TLaden = new TopicButton("Bild laden");
		TopicButton TVerarbeiten = new TopicButton("Bild vorverarbeiten");
		TopicButton TBearbeiten = new TopicButton("Bild bearbeiten");		
		TopicButton TTransform = new TopicButton("Hough Transformation ");
		TopicButton TLinien = new TopicButton("Hough Linien");
		
		// Hinzufügen der einzelnen TopicButtons in eine Liste
		topicList = new ArrayList<TopicButton>();
		topicList.add(TInformation);
		topicList.add(TLaden);
		topicList.add(TVerarbeiten);
		topicList.add(TBearbeiten);
		topicList.add(TTransform);
		topicList.add(TLinien);
		
		  // Der erste Button der TopicList wird aktiv gesetzt.
		if (topicList.size()>0){
			// Initially the first topic is highlighted, matching a start on the first section.
			topicList.get(0).setActive(true);
		}
		// Alle Labels durchlaufen und anschließend die Label Liste in einen Container hinzufügen
		    	      
		Iterator<TopicButton> topicIter = topicList.iterator();
		  
		    // Das wird hier mit dem iterator gemacht.
		while(topicIter.hasNext()){
			TopicButton topic = topicIter.next();
			add(topic);
			topic.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

					// The index is taken from the button's position among the parent's components,
					// so it matches the list order only while the buttons are the sole children,
					// added in that order.
					TopicButton actTopic = (TopicButton)e.getSource();
					Container parent = actTopic.getParent();
					List<Component> topicComponents = Arrays.asList(parent.getComponents());
					int topicIndex = topicComponents.indexOf(actTopic);

					// Other buttons are deactivated before the clicked one is set active, so
					// exactly one stays active.
					for(TopicButton tLabel : topicList){
						if(!tLabel.equals(actTopic)){
							tLabel.setActive(false);
						}
					}
					actTopic.setActive(true);
					// The switch is driven by the component index, which must equal the section
					// index of the interaction switch.
					getGuiManager().switchToInteractionSection(topicIndex);
					repaint();
				}
			});
		}
		// im Konstuktor unten wird das FlowLayout gesetzt.
		setLayout(new FlowLayout(FlowLayout.LEFT));
}

	/**
	 * Methode um die aktive Schaltfläche zu setzen
	 */
	@Override
	public void sectionSwitched(int from, int to) {
		// A negative index from either side is ignored and leaves the highlighting unchanged.
		if (from < 0 || to < 0) {
			return;
		}
		
		// hier wird ein Iterator für die topifListe verwendet

		for(TopicButton tl : topicList){
			tl.setActive(false);
		}
		// Assumes the target index lies within the six topics; a larger index throws
		// IndexOutOfBoundsException.
		topicList.get(to).setActive(true);	
		
	}
}
