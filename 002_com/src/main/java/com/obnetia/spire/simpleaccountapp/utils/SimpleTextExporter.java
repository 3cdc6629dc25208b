/*
 * Writes a table model to a text file as padded, delimiter-separated columns, on a new thread
 * started by export. run first measures the widest text in each displayed column, then writes the
 * header, a dash rule and every row. printHeader and printRow depend on the width array that run
 * fills first.
 */
package com.obnetia.spire.simpleaccountapp.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.table.AbstractTableModel;

public class SimpleTextExporter implements Runnable{
	private File output;
	private AbstractTableModel model;
	private char column_delimeter = '|';
	/**
	 * Needs at least as many entries as the model has columns; entry i picks the model column
	 * printed in position i.
	 */
	private int[] view_order;
	private int[] width;
	public SimpleTextExporter(File output, AbstractTableModel model, int[] view_order){
		this.output = output;
		this.model = model;
		this.view_order = view_order;
	}
	public void setColumnDelimeter(char delim){
		column_delimeter = delim;
	}
	public void export(){
		Thread t = new Thread(this);
		t.start();
	}
	public void run(){
		int columns_count = model.getColumnCount();
		width = new int[columns_count];
		for(int i = 0; i < columns_count; i++){
			int max_length = 0;
			int header_length = model.getColumnName(view_order[i]).length();
			if(header_length > max_length){
				max_length = header_length;
			}
			for(int j = 0; j < model.getRowCount(); j++){
				String text = "";
				Object value = model.getValueAt(j, view_order[i]);
				if(value == null){
					text = "";
				}else{
					text = model.getValueAt(j, view_order[i]).toString();
				}
				int cur_length = text.length();
				if(cur_length > max_length){
					max_length = cur_length;
				}
			}
			// The width is the longest of the header and each cell's toString, with null cells
			// counted as empty.
			width[i] = max_length;
		}
		try{
			PrintStream	stream = new PrintStream(new FileOutputStream(output));
			printHeader(stream);
			for(int i = 0; i < model.getRowCount(); i++){
				printRow(stream, i);
			}
			stream.close();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	private void printHeader(PrintStream out){
		for(int i = 0; i < model.getColumnCount(); i++){
			String c_name = model.getColumnName(view_order[i]);
			out.print(' ');
			out.print(c_name);
			int pad = width[i] - c_name.length();
			// Each field takes width+2 characters: one leading space, the text, then pad+1 spaces.
			// For example, widths 4 and 6 give fields of 6 and 8 characters plus one delimiter, 15
			// characters in all.
			for(int k = 0; k < pad + 1; k++){
				out.print(' ');
			}
			if(i != model.getColumnCount() - 1){
				out.print(column_delimeter);
			}
		}
		out.println();
		int general = 0;
		for(int i = 0; i < model.getColumnCount(); i++){
			general += width[i];
		}
		// The rule adds 3 per column, so widths 4 and 6 give 16 dashes, one more than the
		// 15-character line.
		for(int i = 0; i < general + 3 * model.getColumnCount(); i++){
			out.print('-');
		}
		out.println();
	}
	private void printRow(PrintStream out, int row){
		for(int i = 0; i < model.getColumnCount(); i++){
			Object obj = model.getValueAt(row, view_order[i]);
			String c_name = "";
			if(obj != null){
				c_name = obj.toString();
			}
			out.print(' ');
			out.print(c_name);
			int pad = width[i] - c_name.length();
			for(int k = 0; k < pad + 1; k++){
				out.print(' ');
			}
			if(i != model.getColumnCount() - 1){
				out.print(column_delimeter);
			}
		}
		out.println();
	}
}
