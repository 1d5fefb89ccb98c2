/*
 * Runs aapt to regenerate R.java under target/aapt, then checks that each field of every nested R
 * class except styleable appears there with the same eight-digit hex value.
 */
package com.vallevio.xiaoyuanwuhui;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
	@Test
	public void idsAreThoseAaptGives() throws Exception {
		Files.createDirectories(Path.of("target/aapt"));
		Process aapt = new ProcessBuilder("aapt", "package", "-m", "-J", "target/aapt", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res").inheritIO().start();
		assertEquals(0, aapt.waitFor());
		String made = Files.readString(Path.of("target/aapt/com/vallevio/xiaoyuanwuhui/R.java"));
		for (Class<?> type : R.class.getClasses())
			if (type != R.styleable.class) {
				// Keeps only the text between this type's class header and the next "class "
				// keyword, so each id is matched within its own section.
				String madeType = made.split("class " + type.getSimpleName() + " \\{")[1].split("class ")[0];
				for (Field id : type.getFields())
					assertTrue(id.getName(), madeType.contains(String.format(" %s=0x%08x;", id.getName(), id.getInt(null))));
			}
	}
}
