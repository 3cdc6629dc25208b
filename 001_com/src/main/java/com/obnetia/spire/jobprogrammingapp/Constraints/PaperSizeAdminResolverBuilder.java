package com.obnetia.spire.jobprogrammingapp.Constraints;

/*
 * Application: Job Programming
 * Program file: PaperSizeAdminResolverBuilder.java
 * Class file:   PaperSizeAdminResolverBuilder
 */

/**
 * Resolver builder of a conflict on the paper size of the administration's defaults; the size
 * chosen is set by PaperSizeAdminAction, custom sizes included.
 */
class PaperSizeAdminResolverBuilder extends PaperSizeResolverBuilder
{
}
