package com.obnetia.spire.jobprogrammingapp.Constraints;

/*
 * Application: Job Programming
 * Program file: PaperSizeResolverBuilder.java
 * Class file:   PaperSizeResolverBuilder
 */

/**
 * Resolver builder of a conflict on the paper size: the sizes are offered as the other keys are
 * (AutoResolverBuilder), and the size chosen is set with its dimensions and leading edge by
 * PaperSizeAction under these keys.
 */
class PaperSizeResolverBuilder extends AutoResolverBuilder
{
  /**
   * The keys the chosen size, its leading edge and its height and width are set under. Renaming
   * one changes which job ticket key receives that value.
   */
  public static final String PAPER_SIZE_DECL = "Paper_Size";
  public static final String LEADING_EDGE_DECL = "LeadingEdge";
  public static final String HEIGHT_DECL = "PaperHeight";
  public static final String WIDTH_DECL = "PaperWidth";
}
