/*
 * Loads a file whole and decodes its bytes as UTF-8; read failures pass up as IOException.
 */
package org.torneren;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class IOAssistance {

    public static String readEntireFile(String fileName) throws IOException {
        return new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
    }
}
