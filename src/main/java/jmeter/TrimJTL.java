/*
 * Copies a comma-separated file to a new file, keeping the header line and the later rows that
 * start more than a given number of seconds after the first data row. That first row sets the
 * start time and is itself never copied. A row is kept only if its first field is past the limit
 * and the row splits into exactly 16 fields.
 */
package jmeter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TrimJTL {

    public static void main(String[] args) {
        String inputFileName = args[0];
        String outputFileName = args[1];
        int timeLimit = Integer.parseInt(args[2]) * 1000; // seconds input

        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            reader = new BufferedReader(new FileReader(inputFileName));
            String line = null;

            writer = new BufferedWriter(new FileWriter(outputFileName));
            String firstLine = reader.readLine();
            writer.write(firstLine + "\n"); // Get the header line
            line = reader.readLine();
            // A start row shorter than 13 characters, or whose first 13 characters are not all
            // digits, throws here.
            long startTime = Long.parseLong(line.substring(0, 13));

            while ((line = reader.readLine()) != null) {
                String elements[] = line.split(",");
                long diff = Long.parseLong(elements[0]) - startTime;
                // Example: 5 seconds gives 5000, so a row 5000 after start is dropped and 5001
                // kept. Trailing empty fields are dropped by split, which changes the count.
                if (diff > timeLimit && elements.length == 16) {
                    writer.write(line + "\n");
                }
            }
            writer.flush();
            writer.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing here also writes the rows kept before a row that is not a number.
            try {
                if (writer != null) {
                    writer.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
