/*
 * Android resource ids for styleable attributes. Each array lists the attribute ids a custom view
 * reads. Each index constant gives one attribute's position in the array named by its prefix. The
 * index constants are used to read values from the styled attributes obtained with that array.
 */
package com.baidu.waimai.cashier;

public final class R$styleable
{

    /**
     * The array has three entries, in the order shapeImage 0, strokeImage 1, imageSize 2, as set
     * in the static block.
     */
    public static final int AnyShapeImageView[];
    public static final int AnyShapeImageView_imageSize;
    public static final int AnyShapeImageView_shapeImage;
    public static final int AnyShapeImageView_strokeImage;
    /**
     * The array has two entries: border_width is at index 0 and border_color at index 1.
     */
    public static final int CircleImageView[];
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width;
    public static final int[] LaserScannerForScan;
    public static final int LaserScannerForScan_scan_bg = 0;
    public static final int[] SurfaceViewForScan;
    public static final int SurfaceViewForScan_camera_mode_scan = 1;
    public static final int SurfaceViewForScan_camera_position = 0;

    /**
     * The blank final fields are assigned once here, when the class initialises, and each index
     * must match its attribute's slot in the array.
     */
    static 
    {
        AnyShapeImageView_shapeImage = 0;
        AnyShapeImageView_strokeImage = 1;
        AnyShapeImageView_imageSize = 2;
        CircleImageView_border_width = 0;
        AnyShapeImageView = (new int[] {
            0x7f01002d, 0x7f01002e, 0x7f01002f
        });
        CircleImageView = (new int[] {
            0x7f010043, 0x7f010044
        });
        LaserScannerForScan = (new int[] {
            0x7f010079
        });
        SurfaceViewForScan = (new int[] {
            0x7f0100df, 0x7f0100e0
        });
    }
}
