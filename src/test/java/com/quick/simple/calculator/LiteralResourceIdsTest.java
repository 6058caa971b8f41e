/*
 * Reads every .java file under src/main/java, relative to the working directory, line by line.
 * Each ten-digit decimal number starting with 21 is taken as a resource id, and its real type name
 * must equal the type given by its type byte.
 */
package com.quick.simple.calculator;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each numeric resource id written in the Java sources resolves to a resource of the type its caller expects. */
@RunWith(RobolectricTestRunner.class)
public class LiteralResourceIdsTest {

    @Test
    public void everyLiteralIdResolvesToItsType() throws IOException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // App resource ids have 0x7f as their top byte, which in decimal lies between 2130706432
        // and 2147483647: ten digits starting with 21. \b keeps the pattern off longer digit runs,
        // and hex or L-suffixed literals don't match.
        Pattern literal = Pattern.compile("\\b21[0-9]{8}\\b");
        int checked = 0;
        for (File file : javaFiles(new File("src/main/java"))) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    Matcher matcher = literal.matcher(line);
                    while (matcher.find()) {
                        // parseInt throws NumberFormatException for a match above 2147483647,
                        // which fails the test as well.
                        int id = Integer.parseInt(matcher.group());
                        // getResourceTypeName throws Resources.NotFoundException for an id with no
                        // resource behind it.
                        assertEquals(file + ": " + id, expectedType(id), resources.getResourceTypeName(id));
                        checked++;
                    }
                }
            }
        }
        // In the wrong working directory listFiles gives null, no file is read and checked stays
        // 0; this floor turns that into a failure.
        assertEquals(true, checked >= 70);
    }

    private static String expectedType(int id) {
        // Bits 16 to 23 hold the type byte. For example, 2131296256 is 0x7f090000, whose byte 0x09
        // maps to "id". An unlisted byte gives "unknown", which no real type name equals.
        switch ((id >> 16) & 0xff) {
            case 0x06: return "color";
            case 0x07: return "dimen";
            case 0x09: return "id";
            case 0x0c: return "layout";
            case 0x11: return "string";
            case 0x12: return "style";
            case 0x14: return "xml";
            default: return "unknown";
        }
    }

    private static java.util.List<File> javaFiles(File dir) {
        java.util.List<File> out = new java.util.ArrayList<>();
        // listFiles gives null for a missing or unreadable directory, which yields an empty list.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    out.addAll(javaFiles(child));
                } else if (child.getName().endsWith(".java")) {
                    out.add(child);
                }
            }
        }
        return out;
    }
}
