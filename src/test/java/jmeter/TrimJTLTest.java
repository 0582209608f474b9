/*
 * Checks that TrimJTL, run with "2", writes the header and only the sixteen-field rows that fall
 * past the window into a new file in a JUnit temporary folder.
 */
package jmeter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TrimJTLTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keepsHeaderAndSixteenFieldRowsPastTheWindow() throws Exception {
        String header = "timeStamp,elapsed,label,responseCode,responseMessage,threadName,dataType,"
                + "success,failureMessage,bytes,sentBytes,grpThreads,allThreads,Latency,IdleTime,Connect\n";
        // Placing a timestamp before this suffix makes a sixteen-field row that matches the
        // header.
        String rest = ",5,home,200,OK,Users 1-1,text,true,,100,50,1,1,4,0,1\n";
        String kept = "1700000003000" + rest;
        File in = folder.newFile("in.jtl");
        File out = new File(folder.getRoot(), "out.jtl");
        Files.write(in.toPath(), (header + "1700000000000" + rest + "1700000001000" + rest
                + "1700000002000" + rest + kept
                + "1700000004000,5,home,200,\"OK, slow\",Users 1-1,text,true,,100,50,1,1,4,0,1\n")
                .getBytes(StandardCharsets.UTF_8));

        TrimJTL.main(new String[] {in.getPath(), out.getPath(), "2"});

        // Only the 3000 ms row is expected. The earlier rows fall inside the window, and the 4000
        // ms row has seventeen pieces when split at every comma.
        assertEquals(header + kept,
                new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }

}
