package jmeter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Scanner;

/**
 * Copies a CSV whose rows start with a timestamp, keeping the header and only rows more than the
 * given seconds after the first data row.
 */
public class LineReader {

    public static void main(String[] args) {
        String inputFileName = args[0];
        String outputFileName = args[1];
        // Seconds from the command line become milliseconds; 30 gives 30000.
        int timeLimit = Integer.parseInt(args[2]) * 1000;

        File fileInput = new File(inputFileName);
        // Both close even when a row is not a number, so the rows already kept are written.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(outputFileName));
                Scanner input = new Scanner(fileInput)) {
            writer.write(input.nextLine() + "\n");
            // From here tokens split on commas, so nextLong reads just the leading timestamp
            // field.
            input.useDelimiter(",");
            long startTime = input.nextLong();
            input.nextLine();

            while (input.hasNextLine()) {
                long currentTime = input.nextLong();
                long diff = currentTime - startTime;
                if (diff > timeLimit) {
                    // The timestamp was already consumed, so it is written back before the rest of
                    // the row, which still starts with its comma.
                    writer.write(currentTime + input.nextLine() + "\n");
                } else {
                    input.nextLine();
                }
            }
            writer.flush();
            writer.close();
            input.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
