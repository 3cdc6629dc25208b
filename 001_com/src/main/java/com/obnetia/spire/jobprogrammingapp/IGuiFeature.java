package com.obnetia.spire.jobprogrammingapp;

/**
 * What every job ticket feature offers (GuiFeature implements it).
 */
public interface IGuiFeature extends IJTGuiGuidelines
{
}
