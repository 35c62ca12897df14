/*
 * Contact kinds with display names; getByName matches ignoring case, e.g. "email" gives EMAIL, and
 * returns null for any unknown name.
 */
package de.renronia.buildevent.plugin;

public enum ContactType {
	
	SKYPE("Skype"),
	EMAIL("Email"),
	FORUM("Forum"),
	ANOTHER("Another");
	
	private String name;
	
	ContactType(String name){
		this.name=name;
	}
	
	public String getName(){
		return this.name;
	}
	
	public static ContactType getByName(String name){
		for(ContactType ct:ContactType.values()){
			if(ct.getName().equalsIgnoreCase(name)){
				return ct;
			}
		}
		return null;
	}

}
