/*
 * Contact details of one player, at most one string per ContactType. clearEmptyEntries drops types
 * whose value is null or blank, e.g. three spaces.
 */
package de.renronia.buildevent.plugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Contact {

	private UUID player;
	private Map<ContactType, String> contacts;

	public Contact(UUID player) {
		this.player = player;
		this.contacts = new HashMap<>();
	}

	public UUID getPlayer() {
		return player;
	}

	public Map<ContactType, String> getContacts() {
		return contacts;
	}
	
	public void clearEmptyEntries(){
		for(ContactType ct:ContactType.values()){
			if(contacts.containsKey(ct)){
				if(contacts.get(ct)==null ||contacts.get(ct).trim().equals("")){
					// Removing here is fine because the loop walks the enum values, not the map.
					contacts.remove(ct);
				}
			}
		}
	}

}
