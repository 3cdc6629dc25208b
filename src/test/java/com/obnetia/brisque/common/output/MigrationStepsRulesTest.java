/*
 * Each test writes a template to a temporary file in ISO-8859-1, runs ProofMigration or
 * PrfMigration on that path, and reads the file back to check the rewritten lines. migrate fixes
 * every line except the steps list. That lets the first two tests differ only in whether the list
 * names the proof step.
 */
package com.obnetia.brisque.common.output;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.common.output.proof.PrfMigration;
import com.obnetia.brisque.common.output.proof.ProofMigration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The migration tools' step rules beside MigrationTest's single step: a template that holds the
 * step twice keeps a section per step (the second under "#1"), each migrated from its own values;
 * a template whose steps list doesn't hold the step loses that step's lines; the prf migration
 * moves the tone label that the file holds to the element marks.
 */
public class MigrationStepsRulesTest
{
    private static File template(String... lines) throws Exception
    {
        // deleteOnExit leaves each temporary file in place until the JVM ends, so several tests
        // can run without clearing each other's files.
        File f = File.createTempFile("steps", ".ltxt");
        f.deleteOnExit();
        // The lines are written in ISO-8859-1 and read back in the same charset, so each byte maps
        // to one character both ways.
        Files.write(f.toPath(), Arrays.asList(lines), StandardCharsets.ISO_8859_1);
        return f;
    }

    private static List migrate(String steps) throws Exception
    {
        // The template holds two proof sections, the plain one and "#1", with different color set
        // and calibration values, plus a line from another step that no assertion checks.
        File f = template(
                "! DM BEGIN",
                "JobTicketDescriptionAppl.JobTicketDescriptionDialog*JobTicketStepsList.items: " + steps,
                "proof.proofDialog*ColorSetName.value: Mine",
                "proof.proofDialog*LabelCalDate.value: 0",
                "proof#1.proofDialog*ColorSetName.value:",
                "proof#1.proofDialog*LabelCalDate.value: 1",
                "other.otherDialog*Width.value: 10",
                "! DM END");
        // The migration rewrites the file at its path, so the result is read back from that same
        // file.
        new ProofMigration(f.getPath()).runMigration();
        return Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void eachInstanceOfTheStepIsMigratedFromItsOwnValues() throws Exception
    {
        // This steps list names proof twice, so the migration is expected to keep both the plain
        // section and the "#1" section.
        List lines = migrate("proof,pltArrangeApp,proof");
        assertTrue(lines.contains("proof.proof*ColorSetName.value:Mine"));
        // The "#1" section's empty color set value is expected to come back as the default name
        // given here, while the first section keeps Mine.
        assertTrue(lines.contains("proof#1.proof*ColorSetName.value:IrisPRO IRIS Default"));
        // Only "#1" had LabelCalDate 1, so only it is expected to gain LabelCalName.set:1; the
        // first section had 0.
        assertTrue(lines.contains("proof#1.proof*LabelCalName.set:1"));
        assertFalse(lines.contains("proof.proof*LabelCalName.set:1"));
    }

    @Test
    public void aTemplateWithoutTheStepLosesItsLines() throws Exception
    {
        // Without proof in the steps list, no line may still begin with "proof."; lines beginning
        // "proof#1." are outside this check.
        List lines = migrate("pltArrangeApp");
        for (int i = 0; i < lines.size(); i++)
        {
            // The line itself is the failure message, so a failing run names the line that
            // survived.
            assertFalse((String) lines.get(i), ((String) lines.get(i)).startsWith("proof."));
        }
    }

    @Test
    public void prfMovesTheToneLabelThatTheFileHoldsToTheElementMarks() throws Exception
    {
        File f = template(
                "! DM BEGIN",
                "JobTicketDescriptionAppl.JobTicketDescriptionDialog*JobTicketStepsList.items: proof",
                "proof.proofDialog*LayoutMode.value: 0",
                "proof.proofDialog*LabelsFlag.set: 1",
                "proof.proofDialog*LabelOnceFlag.set: 0",
                "proof.proofDialog*LabelColorCurve.set: 1",
                "! DM END");
        // The file names a single proof step with LabelColorCurve set to 1, which the assertions
        // below expect to move to Ele_ToneRep.
        new PrfMigration(f.getPath()).runMigration();
        List lines = Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
        // The failure message is the whole list of lines, so a failing run shows everything the
        // migration wrote.
        assertTrue(lines.toString(), lines.contains("proof.proof*Ele_ToneRep.set:1"));
        // Once the tone label has moved, its old flag is expected to read 0.
        assertTrue(lines.contains("proof.proof*LabelColorCurve.set:0"));
    }
}
