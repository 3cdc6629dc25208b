package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * Cursor-based collection: rewind resets the pointer that nextObject advances, returning null at
 * the end.
 */
public interface IObjectsCollection
{
  /**
   * Сбрасывает текущий указатель коллекции объектов
   */
  public void rewind();
  /**
   * Число элементов в коллекции объектов
    */
  public int getCount();
  /**
   * Возвращает следующий объект в коллекции объектов или null - если он не существует
   * Движение по коллекции осуществляется с помощью указателя
    */
  public ComplexObject nextObject();

    /**
   * Удаляет из коллекции указанный объект
    */
  public void removeObject(ComplexObject obj);
    /**
   * Вставляет в коллекцию новый объект
    */
  public void addObject(ComplexObject obj);
  /**
   * Удаляет все объекты из коллекции
    */
  public void removeAllObjects();
}
