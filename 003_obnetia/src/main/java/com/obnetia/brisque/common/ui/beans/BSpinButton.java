/*
 * A panel holding two stacked BButtons whose icons are up and down triangles generated in memory.
 * The constructor derives l and L from its argument and sets the button sizes from them. bInit
 * then runs the steps in a required order: fillArrays builds the pixel rows, createIcons turns
 * them into images and creates the buttons, and setPrefSize sizes the panel and the buttons before
 * they are added to a two-row GridBagLayout.
 */
package com.obnetia.brisque.common.ui.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

@SuppressWarnings("serial")
class BSpinButton extends JPanel implements Serializable
{
    /**
     * l is the constructor argument h and L is 2h - 1, so each generated triangle image is L
     * pixels wide and l rows high.
     */
    private int l, L;

    public BButton upButton ;
    public BButton downButton;
    private byte[] upImageData;
    private byte[] downImageData;

    private int prefBtnHeight = 10;
    private int prefBtnWidth = 20;

    public BSpinButton( int h )
    {
        l = h;
        L = (2 * h) - 1;
        // Each default size is kept if it exceeds l and otherwise becomes l + 2. For example, h =
        // 5 gives 10x20; h = 12 gives a height of 14 and a width of 20; h = 25 gives 27x27.
        prefBtnHeight = prefBtnHeight > l ? prefBtnHeight : l + 2;
        prefBtnWidth = prefBtnWidth > l ? prefBtnWidth : l + 2;
        try
        {
            // Any exception from setup is printed and swallowed, so the constructor always returns
            // even if the panel is only partly built.
            bInit();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    private void bInit()
    {
        setLayout( new GridBagLayout() );
        setBackground( Color.red);
        setOpaque( true );
        setBorder( null );
        // fillArrays must run before createIcons, which reads the pixel arrays. createIcons must
        // run before setPrefSize, which calls methods on the buttons it creates.
        fillArrays();
        createIcons();
        setPrefSize();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1,
                                                        1.0, 1.0,
                                                        GridBagConstraints.CENTER,
                                                        GridBagConstraints.BOTH,
                                                        new Insets(0, 0, 0, 0), 0, 0);
        add(upButton, gbc);

        // Both buttons use the same constraints with full weight and BOTH fill; only the row
        // changes, putting the down button under the up button.
        gbc.gridy = 1;
        add(downButton, gbc);
    }

    private void setPrefSize()
    {
        setPreferredSize( new Dimension(prefBtnWidth, prefBtnHeight*2) );
        setMaximumSize( new Dimension(prefBtnWidth, prefBtnHeight*2) );
        setMinimumSize( new Dimension(prefBtnWidth, prefBtnHeight*2) );
        upButton.setPreferredSize( new Dimension(prefBtnWidth, prefBtnHeight));
        upButton.setMaximumSize( new Dimension(prefBtnWidth, prefBtnHeight));
        upButton.setMinimumSize( new Dimension(prefBtnWidth, prefBtnHeight));
        downButton.setPreferredSize( new Dimension(prefBtnWidth, prefBtnHeight));
        downButton.setMaximumSize( new Dimension(prefBtnWidth, prefBtnHeight));
        downButton.setMinimumSize( new Dimension(prefBtnWidth, prefBtnHeight));
    }

    private void createIcons()
    {
        // The two-entry palette maps index 0 to white and index 1 to black, and the final argument
        // makes index 0 transparent. Only the pixels set to 1 show, in black.
        byte[] ra = {(byte)255, 0};
        byte[] ga = {(byte)255, 0};
        byte[] ba = {(byte)255, 0};
        IndexColorModel cm = new IndexColorModel(8, 2, ra, ga, ba, 0 );
        Image mem_image = this.createImage( new MemoryImageSource( L, l, cm, upImageData, 0, L));
        ImageIcon upIcon = new ImageIcon(mem_image);
        upButton = new BButton( upIcon );
        mem_image = this.createImage( new MemoryImageSource( L, l, cm, downImageData, 0, L));
        ImageIcon downIcon = new ImageIcon(mem_image);
        downButton = new BButton( downIcon );
    }

    private void fillArrays()
    {
        // Row k sets 2k + 1 centred pixels, from column l - 1 - k up to but not including l + k.
        // For example, l = 3 and L = 5 give rows of 1, 3 and 5 pixels: a triangle pointing up.
        upImageData = new byte[l * L];
        int noOfDots = 0;
        int ratio = 1;
        for (int k=0; k < l; k++, ratio++)
        {
            noOfDots = k + ratio ;
            for (int i=0; i < L; i++)
            {
                if (((i >= ((L-noOfDots)/2)) & (i < ((L+noOfDots)/2))))
                {
                    upImageData[(k*L) + i] = 1;
                }
                else
                {
                    upImageData[(k*L) + i] = 0;
                }
            }
        }

        downImageData = new byte[l * L];
        noOfDots = 0;
        // With ratio starting at L and falling by 3 each row, row k sets L - 2k pixels from column
        // k up to but not including L - k. For l = 3 this gives rows of 5, 3 and 1: a triangle
        // pointing down.
        ratio = L;
        for (int k=0; k < l; k++, ratio -= 3)
        {
            noOfDots = k + ratio ;
            for (int i=0; i < L; i++)
            {
                if (((i >= ((L-noOfDots)/2)) & (i < ((L+noOfDots)/2))))
                {
                    downImageData[(k*L) + i] = 1;
                }
                else
                {
                    downImageData[(k*L) + i] = 0;
                }
            }
        }
    }
}
