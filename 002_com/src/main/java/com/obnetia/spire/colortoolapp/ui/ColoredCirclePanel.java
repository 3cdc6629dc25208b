/*
 * Assembles the colour-wheel editor: a CircleLabel wheel, a lightness control, the ColorRange
 * presets, an HSL chooser, a LightedColor swatch, and two switchers that show or hide the
 * adjust-range and CMYK panels. Every child is placed with absolute bounds. A click, or a drag
 * that began on the marker, inside the wheel moves the marker. The point is converted to hue and
 * saturation on a 0..240 scale and sent to mediator.HSLChanged, together with the swatch's
 * lightness scaled to 240. setColor goes the other way: it turns hue and saturation back into
 * wheel coordinates and picks a contrasting marker colour. h_s remembers the last applied pair so
 * repeated values are skipped.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Arc2D;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ColoredCirclePanel extends JPanel implements SwitcherStateObserver {
    static ResourceBundle res = ColorToolsUtils.m_resourceBundle;
    MediatorImpl mediator;
    private Dimension preferred_size;
    private HSLChooserPanel hsl_chooser = new HSLChooserPanel();
    private Color white = Color.white;
    private Color black = Color.black;
    private Color circle_color = white;
    private int circle_width;
    LightedColor lighted;
    private RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
    CircleLabel circle_label;

    /**
     * Last hue/saturation applied by setColor, on the 0..240 scale; compared there to skip
     * unchanged input.
     */
    private int[] h_s = new int[2];

    Arc2D.Double circle;

    private Arc2D.Double white_circle;
    private LightnessControl lightness = new LightnessControl();
    private ColorRange colorRange = new ColorRange();
    private SwitcherControl switcher1 = new SwitcherControl(res.getString("Adjust_Color_Range"));
	private SwitcherControl switcher2 = new SwitcherControl(res.getString("CMYK_Correction"));
    private AdjustClRangePanel adj_range_panel = new AdjustClRangePanel();
    private CMYKCorrectionPanel cmyk_panel = new CMYKCorrectionPanel();

    Cursor def_cursor = new Cursor(Cursor.DEFAULT_CURSOR);
    Cursor hand_cursor = new Cursor(Cursor.HAND_CURSOR);
    /**
     * True only when a press starts while the hand cursor is showing, meaning the pointer was over
     * the marker; cleared on release.
     */
    boolean dragging = false;

    public ColoredCirclePanel(int width) {
        this.circle_width = width;
        circle_label = new CircleLabel(this, circle_width);

        mediator = MediatorImpl.getInstance();
        mediator.register(this);

        preferred_size = new Dimension(circle_width, circle_width);
        // The marker starts at the rightmost rim point, angle 0 at full radius. h_s is set to
        // 240/240 to match, since hue 240 on this scale is a full 360° turn.
        circle_label.drawWhiteCircle(circle_width, circle_width / 2);
        h_s[0] = 240;
        h_s[1] = 240;

        // getHSBColor wraps hue 1.0 to 0, so both halves of the swatch start as pure red.
        lighted = new LightedColor(this, Color.getHSBColor(1f, 1f, 1f), Color.getHSBColor(1f, 1f, 1f));

        // Covers the same square as the wheel inside circle_label, so hit tests here match the
        // painted disc in the label's own coordinates.
        circle = new Arc2D.Double(0, 0, circle_width, circle_width, 0, 360, java.awt.geom.Arc2D.OPEN);

        circle_label.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                double x = e.getPoint().getX();
                double y = e.getPoint().getY();

                boolean contains = circle.contains(x, y);
                if (contains) {
                    circle_label.drawWhiteCircle((int) x, (int) y);
                    int[] hue_sat = convertCoordinatesToHS(x, y);
                    // Lightness is a 0..1 fraction kept by the swatch; multiplying by 240 puts it
                    // on the same scale as hue and saturation.
                    mediator.HSLChanged(new int[] {hue_sat[0], hue_sat[1],
			    (int)(lighted.getLightnessValue()*240)}, ColoredCirclePanel.this);
                }
            }

            public void mousePressed(MouseEvent ev) {
                // A reference comparison is enough here, because these handlers only ever set the
                // hand_cursor instance they own.
                if (circle_label.getCursor() == hand_cursor)
                    dragging = true;
                else dragging = false;
            }

            public void mouseReleased(MouseEvent ev) {
                dragging = false;
                Point p = ev.getPoint();
                // After a release, the cursor is reset from where the pointer is now, since the
                // marker may have moved under it during a drag.
                if (circle_label.isInside(p))
                    circle_label.setCursor(hand_cursor);
                else circle_label.setCursor(def_cursor);
            }
        });

        circle_label.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent ev) {
                Point p = ev.getPoint();
                if (dragging)
                    circle_label.setCursor(hand_cursor);
                else {
                    if (circle_label.isInside(p))
                        circle_label.setCursor(hand_cursor);
                    else circle_label.setCursor(def_cursor);
                }
            }

            public void mouseDragged(MouseEvent ev) {
                Point p = ev.getPoint();

                if (dragging) {
                    // Drag points outside the wheel are ignored, so the marker stays at the last
                    // point inside the circle.
                    if (circle.contains(p)) {
                        double x = p.getX();
                        double y = p.getY();
                        circle_label.drawWhiteCircle((int) x, (int) y);
                        int[] hue_sat = convertCoordinatesToHS(x, y);
                        mediator.HSLChanged(new int[]{hue_sat[0], hue_sat[1],
				(int)(lighted.getLightnessValue()*240)}, ColoredCirclePanel.this);
                    }
                }
            }
        });

        setLayout(null);

        this.circle_label.setBounds(30, 55, circle_width, circle_width);
        this.add(circle_label);
        lightness.setBounds(10, 230, 200, 50);
        this.add(lightness);
        colorRange.setBounds(20, 15, 220, 22);
        this.add(colorRange);
        switcher1.setBounds(10, 280, 300, 21);
        this.add(switcher1);
		switcher2.setBounds(10, 305, 300, 21);
        this.add(switcher2);
        switcher1.addSwitcherStateObserver(this);
        switcher2.addSwitcherStateObserver(this);
        adj_range_panel.setColor(new int[]{240, 240, 240});

        lighted.setBounds(230, 165, 60, 80);
        lighted.setBackground(Color.getHSBColor(1f, 1f, 1f));

        add(lighted);

        hsl_chooser.setBounds(230, 60, 60, 75);

        add(hsl_chooser);
        setBackground(CommonDefs.BASE_BACKGROUND);
    }

    public void colorSelected() {
        colorRange.setEyeDropperSelected(false);
    }

    /**
     * Worked example with width 200. Top point (100, 0) gives x0 = 0, y0 = 100 and asin = 90; the
     * else branch keeps 180 - 90 = 90, so hue 60 and saturation 240. Left point (0, 100) gives
     * asin = 0, so alpha becomes 180 and hue 120. The exact centre gives radius 0 and a NaN angle;
     * no branch changes it, and the int cast turns it into hue 0.
     */
    final int[] convertCoordinatesToHS(double x, double y) {
        int hs[] = new int[2];

        //  shifting axis
        double x0 = x - circle_width / 2.0;
        double y0 = -y + circle_width / 2.0;

        //  calculating the hue and saturation
        double radius = Math.sqrt(x0 * x0 + y0 * y0);
        int saturation = (int) (240.0 * radius / (circle_width / 2.0));
        hs[1] = saturation;

        double alpha = Math.toDegrees(Math.asin(y0 / radius));

        // mapping the angle onto 0..360 according to the quadrant
        if (x0 > 0) {
            // In the right half, a negative asin angle is below the axis; adding 360 puts it in
            // 270..360.
            if (alpha < 0)
                alpha = 360 + alpha;
        } else {
            if (alpha > 0)
                alpha = 180 - alpha;
            // The left half mirrors the angle: below the axis, -45 becomes 225, and exactly on the
            // axis 0 becomes 180.
            if (alpha <= 0)
                alpha = -alpha + 180;
        }
        int hue = (int) ((240.0 * alpha) / 360.0);
        hs[0] = hue;

        return hs;
    }

    /**
     * Inverse of convertCoordinatesToHS. |x0| comes from Pythagoras and its sign from the angle's
     * half-plane. Example with width 200: h = 60, s = 240 gives radius 100 and angle 90. The angle
     * is outside both right-half ranges, so x0 is negated, but it is 0 anyway, and the result is
     * (100, 0).
     */
    private int[] convertHSToCoordinates(int h, int s) {
        double radius = s * (circle_width / 2.0) / 240.0;
        double alpha = h * 360.0 / 240.0;

        double y0 = radius * Math.sin(Math.toRadians(alpha));
        double x0 = Math.sqrt(radius * radius - y0 * y0);

        if ((alpha >= 0 && alpha < 90) || (alpha > 270 && alpha <= 360)) ;
        else
            x0 = -x0;

        // Truncation to int can move the marker up to a pixel from the exact position.
        int x = (int) (x0 + circle_width / 2.0);
        int y = (int) (circle_width / 2.0 - y0);

        int[] tmp = {x, y};

        return tmp;
    }

    public Dimension getPreferredSize() {
        return preferred_size;
    }

    public void setColor(int[] hsl) {
        // Only hue and saturation are compared, so a call that changes only lightness does nothing
        // here.
        if (((h_s[0] == hsl[0]) && (h_s[1] == hsl[1])))
            return;

        h_s[0] = hsl[0];
        h_s[1] = hsl[1];

        // Hues 31..129 (about 46° to 194°: yellow through cyan) and saturations below 150 sit on
        // light parts of the wheel. For those the marker is drawn black; otherwise it is white.
        if (((hsl[0]) > 30 && (hsl[0]) < 130) || (hsl[1]) < 150)
            circle_color = black;
        else
            circle_color = white;

        // set small circle to appropriate point
        int[] coordinates = convertHSToCoordinates(hsl[0], hsl[1]);

        // The colour is set before drawWhiteCircle, whose repaint then strokes the marker in it.
        circle_label.setSmallCircleColor(circle_color);
        circle_label.drawWhiteCircle(coordinates[0], coordinates[1]);
    }

    public void setInitialColor(Color color) {
        int[] hue_sat_ligh = new int[3];
        // RGBtoHSB returns hue, saturation and brightness as 0..1 fractions; brightness is the
        // value used as lightness here and scaled to 0..240.
        float[] hsl = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        hue_sat_ligh[0] = (int) (hsl[0] * 240.0F);
        hue_sat_ligh[1] = (int) (hsl[1] * 240.0F);
        hue_sat_ligh[2] = (int) (hsl[2] * 240.0F);
        // The mediator first receives the scaled HSL triple, then the unscaled 0..1 lightness. The
        // swatch is then reset so that both halves show the chosen colour.
        mediator.HSLChanged(hue_sat_ligh, this);
        mediator.lightnessChanged(hsl[2], this);
        lighted.setInitialColor(color);
    }

    /**
     * Turning switcher1 on inserts the adjust-range panel at y = 305 and pushes switcher2 (and a
     * visible CMYK panel) down 90 px. Turning it off restores y = 305 and y = 326. switcher2 adds
     * or removes the CMYK panel just below switcher2's current position. Each path ends with
     * repaint and validate, so the null-layout container shows added or removed children.
     */
    public void stateChanged(int new_state, JComponent source) {
		if (source == switcher1)
		{
			switch (new_state)
			{
				case 0:
					remove(adj_range_panel);
					switcher2.setBounds(10, 305, 300, 21);
					// The break below belongs to the case, not to this if.
					if (switcher2.getState() == 1)
						cmyk_panel.setBounds(10, 326, 300, 30);
                        break;
                    case 1:
                        switcher2.setBounds(10, 395, 300, 21);
                        if (switcher2.getState() == 1)
                            cmyk_panel.setBounds(10, 416, 300, 30);
                        adj_range_panel.setBounds(10, 305, 240, 80);
                        add(adj_range_panel);
                        break;
                }
			repaint();
            validate();
		}
		else
		{
			switch (new_state)
			{
				case 0:
					remove(cmyk_panel);
					break;
				case 1:
					if (switcher1.getState() == 1) // in state ON
						cmyk_panel.setBounds(10, 416, 300, 30);
					else // in state OFF
						cmyk_panel.setBounds(10, 326, 300, 30);
					add(cmyk_panel);
					break;
			}
            repaint();
            validate();
        }
    }

    /**
     * Swatch with the original colour on its top half and the adjusted colour on its bottom half.
     * lightnessChanged rebuilds the bottom colour from the original's hue and saturation with a
     * new brightness, and setInitialColor resets both halves to one colour.
     */
    public static class LightedColor extends JPanel {
        private MediatorImpl mediator;
        private Color orig;
        private Color light;
        /**
         * Starts at 1, full brightness, which is the value the parent scales to 240 until
         * lightnessChanged is called.
         */
        private float lightness_value = 1f;
        private ColoredCirclePanel parent;

        public LightedColor(ColoredCirclePanel c_panel, Color original, Color lighted) {
            mediator = MediatorImpl.getInstance();
            mediator.register(this);
            orig = original;
            light = lighted;
            parent = c_panel;
        }

        public void paintComponent(Graphics g) {
            g.setColor(orig);
            g.fillRect(0, 0, this.getWidth(), this.getHeight() / 2);
            g.setColor(light);
            g.fillRect(0, this.getHeight() / 2, this.getWidth(), this.getHeight() / 2);
            g.setColor(Color.black);
            g.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);
        }

        public void setInitialColor(Color c) {
            orig = c;
            light = c;
            repaint();
        }

        public void setColor(Color changed) {
            light = changed;
            repaint();
        }

        public void lightnessChanged(float lightness) {
            lightness_value = lightness;
            // The lightness fraction becomes HSB brightness; only hue and saturation are taken
            // from the original, so earlier lightness changes do not build on each other.
            float[] hsb = Color.RGBtoHSB(orig.getRed(), orig.getGreen(), orig.getBlue(), null);
            light = Color.getHSBColor(hsb[0], hsb[1], lightness_value);
            repaint();
        }

        public float getLightnessValue() {
            return lightness_value;
        }
    }

}
