package com.obnetia.brisque.common.output;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.common.output.proof.ProofMigration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The migration tools rewrite the step's section of a resource file under the new prefix, with
 * the values they derive from the old widgets (the shipped NAMEMigration.properties).
 */
public class MigrationTest
{
    @Test
    public void proofMigrationRewritesTheProofDefaults() throws Exception
    {
        // A temporary copy is used, because main rewrites the file it is given in place.
        File f = File.createTempFile("proof", ".ltxt");
        f.deleteOnExit();
        Files.copy(getClass().getResourceAsStream("proof.ltxt"), f.toPath(), StandardCopyOption.REPLACE_EXISTING);

        // The file path is the only argument.
        ProofMigration.main(new String[] {f.getPath()});

        List lines = Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
        // the Pantone search moves from an item set to an item, the frame trim the other way
        assertTrue(lines.contains("proof.proof*PantoneSearch.value:1"));
        assertTrue(lines.contains("proof.proof*ExternalFrameTrim.set:1"));
        // printing the calibration date turns the calibration name label on
        assertTrue(lines.contains("proof.proof*LabelCalName.set:1"));
        // an empty color set gets the default one
        assertTrue(lines.contains("proof.proof*ColorSetName.value:IrisPRO IRIS Default"));
        // The old dialog-prefixed lines are removed from the migrated section.
        assertFalse(lines.contains("proof.proofDialog*Resolution.labelType: 2"));
        // Lines outside the step's section keep their text exactly, including the space after the
        // colon. Migrated lines have no such space.
        assertTrue(lines.contains("other.otherDialog*Width.value: 10"));
        // The "! DM END" marker must still be the last line.
        assertTrue(lines.get(lines.size() - 1).equals("! DM END"));
    }

    @Test
    public void arrangeMigrationTurnsTheOldTogglesIntoChoices() throws Exception
    {
        File f = File.createTempFile("arrange", ".ltxt");
        f.deleteOnExit();
        // The comment line before "! DM BEGIN" sits outside the section.
        Files.write(f.toPath(), Arrays.asList(
                "! Resource file of the arrange step",
                "! DM BEGIN",
                "JobTicketDescriptionAppl.JobTicketDescriptionDialog*JobTicketStepsList.items: pltArrangeApp",
                "pltArrangeApp.pltArrangeApp*TB_Horizontal.value: 1",
                "pltArrangeApp.pltArrangeApp*TB_Once.value: 0",
                "pltArrangeApp.pltArrangeApp*CB_Insufficient.value: Abort the job",
                "! DM END"), StandardCharsets.ISO_8859_1);

        new ArrangeMigration(f.getPath()).runMigration();

        List lines = Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
        // TB_Horizontal 1 becomes CB_Direction Horizontal, and TB_Once 0 becomes CB_Placement Per
        // Copy. The insufficient-space text is mapped to the new choice's wording.
        assertTrue(lines.contains("pltArrangeApp.pltArrangeApp*CB_Direction.value:Horizontal"));
        assertTrue(lines.contains("pltArrangeApp.pltArrangeApp*CB_Placement.value:Per Copy"));
        assertTrue(lines.contains("pltArrangeApp.pltArrangeApp*CB_Insufficient.value:Abort Job"));
        // The old toggle's line is dropped once it has been migrated.
        assertFalse(lines.contains("pltArrangeApp.pltArrangeApp*TB_Horizontal.value: 1"));
    }

    @Test
    public void arrangeMigrationGoesOnAfterAValueItCannotRead() throws Exception
    {
        File f = File.createTempFile("arrange", ".ltxt");
        f.deleteOnExit();
        Files.write(f.toPath(), Arrays.asList(
                "! DM BEGIN",
                "JobTicketDescriptionAppl.JobTicketDescriptionDialog*JobTicketStepsList.items: pltArrangeApp",
                "pltArrangeApp.pltArrangeApp*CB_Rows.value: Auto",
                "pltArrangeApp.pltArrangeApp*TB_Horizontal.value: 1",
                "! DM END"), StandardCharsets.ISO_8859_1);

        // The rows value "Auto" comes before the toggle, so a failure there must not stop the
        // later lines.
        new ArrangeMigration(f.getPath()).runMigration();

        List lines = Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
        // the rows value has no "Rows" to split at; the direction is still migrated
        assertTrue(lines.contains("pltArrangeApp.pltArrangeApp*CB_Direction.value:Horizontal"));
    }
}
