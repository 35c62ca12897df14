package de.renronia.buildevent.commandframework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a command handler. A dotted name is a subcommand: "contact.see" answers /contact see.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {

	String name();

	String permission();

	boolean inGameOnly() default false;
}
