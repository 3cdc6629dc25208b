package com.obnetia.spire.printingutils.format;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * Класс, являющийся интерфейсом для всех объектов, предназначенных для разметки 
 * одной страницы отчета. Реализация метода drawReportPage(Graphics2D g, PageFormat format, String title, int page_number)
 * позволяет для каждой размеченной страницы автоматически рисовать заголовок и подпись отчета.
 */
public interface ReportPageFormatter
{
    /**
     * Вернуть высоту заголовка документа, в котором будет написано название отчета
     * @return высота заголовка.
     */
    public int getHeaderHeight();
    
    /**
     * Вернуть высоту логотипов в подвале документа.
     * @return высота логотипов
     */
    public int getLogosHeight();
    
    /**
     * Вернуть размер отступа логотипов в подвале документа от его основной части.
     * @return размер отступа
     */
    public int getLogosMargin();
    
    /**
     * Заполнить страницу, описанную формат-экземпляром format, по образцу страницы отчета.
     * @param g  объект графики, который используется для прорисовывания логотипов и надписей.
     * @param format формат, в котором необходимо заполнить страницу (см. {@link PageFormat}).
     * @param title название отчета.
     * @param page_number номер страницы, начиная с нуля.
     */
    public void drawReportPage(Graphics2D g, PageFormat format, String title, int page_number);
}
