/*
 * Checks that LineReader, run with an input path, an output path and "2", copies the header and
 * the later rows unchanged into a new file.
 */
package jmeter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LineReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesKeptRowsAsTheyStand() throws Exception {
        File in = folder.newFile("in.csv");
        File out = new File(folder.getRoot(), "out.csv");
        Files.write(in.toPath(), ("timeStamp,elapsed,label\n1000000000000,5,a\n1000000001000,6,b\n"
                + "1000000002000,7,c\n1000000003500,8,d\n1000000004000,9,e\n")
                .getBytes(StandardCharsets.UTF_8));

        LineReader.main(new String[] {in.getPath(), out.getPath(), "2"});

        // The rows at 0, 1000 and 2000 ms after the first timestamp are expected to be gone, while
        // rows d at 3500 and e at 4000 stay byte for byte.
        assertEquals("timeStamp,elapsed,label\n1000000003500,8,d\n1000000004000,9,e\n",
                new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }

}
