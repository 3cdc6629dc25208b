package com.obnetia.brisque.common.output;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * a template whose steps list doesn't hold the step loses that step's lines.
 */
public class MigrationStepsRulesTest
{
    private static List migrate(String steps) throws Exception
    {
        File f = File.createTempFile("steps", ".ltxt");
        f.deleteOnExit();
        Files.write(f.toPath(), Arrays.asList(
                "! DM BEGIN",
                "JobTicketDescriptionAppl.JobTicketDescriptionDialog*JobTicketStepsList.items: " + steps,
                "proof.proofDialog*ColorSetName.value: Mine",
                "proof.proofDialog*LabelCalDate.value: 0",
                "proof#1.proofDialog*ColorSetName.value:",
                "proof#1.proofDialog*LabelCalDate.value: 1",
                "other.otherDialog*Width.value: 10",
                "! DM END"), StandardCharsets.ISO_8859_1);
        new ProofMigration(f.getPath()).runMigration();
        return Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void eachInstanceOfTheStepIsMigratedFromItsOwnValues() throws Exception
    {
        List lines = migrate("proof,pltArrangeApp,proof");
        assertTrue(lines.contains("proof.proof*ColorSetName.value:Mine"));
        assertTrue(lines.contains("proof#1.proof*ColorSetName.value:IrisPRO IRIS Default"));
        assertTrue(lines.contains("proof#1.proof*LabelCalName.set:1"));
        assertFalse(lines.contains("proof.proof*LabelCalName.set:1"));
    }

    @Test
    public void aTemplateWithoutTheStepLosesItsLines() throws Exception
    {
        List lines = migrate("pltArrangeApp");
        for (int i = 0; i < lines.size(); i++)
        {
            assertFalse((String) lines.get(i), ((String) lines.get(i)).startsWith("proof."));
        }
    }
}
