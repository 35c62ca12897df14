/*
 * Holds one regex and its replacement; String.valueOf turns any object, numbers included, into
 * text.
 */
package de.renronia.buildevent.message;

public class Pair {
	
	String regex;
	String replacement;

	public Pair(String regex, Object replacement){
		this.regex=regex;
		this.replacement=String.valueOf(replacement);
	}
	
}
