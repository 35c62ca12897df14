package de.renronia.buildevent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.Console;

/**
 * The stand-in server in one folder, loading the built plug-in from target/classes as the console start
 * does.
 */
class StandInServer {

	private final File folder;
	private final String plotPlugin;

	StandInServer(File folder, String plotPlugin) {
		this.folder = folder;
		this.plotPlugin = plotPlugin;
	}

	/** Writes the plug-in's config.yml with settings changed (each followed by its new form), for the next start. */
	void config(String... settingsAndChanged) throws IOException {
		File file = new File(folder, "plugins/BuildEvent/config.yml");
		file.getParentFile().mkdirs();
		String text = Files.readString(Path.of("target/classes/config.yml"));
		for (int i = 0; i < settingsAndChanged.length; i += 2) {
			text = text.replace(settingsAndChanged[i], settingsAndChanged[i + 1]);
		}
		Files.writeString(file.toPath(), text);
	}

	/** One start: the console lines, then stop; gives all that was printed. */
	String run(String lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Console console = new Console(new File("target/classes"), plotPlugin, folder, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines.split("\n")) {
				console.handle(line);
			}
		} finally {
			console.stop();
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}
}
