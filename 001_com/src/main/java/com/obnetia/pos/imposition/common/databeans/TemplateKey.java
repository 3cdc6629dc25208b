package com.obnetia.pos.imposition.common.databeans;

public class TemplateKey implements Comparable {
    private int impositionMethod ;
    private int templateId ;
    private String templateName ;
    public TemplateKey(int impositionMethod , int templateId , String templateName){
        this.impositionMethod = impositionMethod ;
        this.templateId = templateId ;
        this.templateName=templateName;
    }
    /* 
     This class overrides the equals() method in Object so that it is usable as a key in a Hashtable
     TemplateKey does not use a two level hierarchy method and templateId name to be eqauls
     *         Two different method's templates should be deemed equal based on template name only

     TemplateKey 1 : Method = 10 , TemplateId = 5 , TemplateName = Test1
     TemplateKey 2 : Method= 11 , TemplateId = 6 ,  TemplateName = Test1
     These two TemplateKeys should be deemed equal though method is different
   This function has an important significance in HasMap and hashTable ,
   i.e. it compares to objects to  check for duplcate keys before adding to them to the list*/

    public boolean equals(Object object){
        // Keys are equal by template name alone, ignoring case; method and id take no part.
        if (!(object instanceof TemplateKey)) {
            return false;
        }
        TemplateKey objToCompare=(TemplateKey)object;
        // A null template name on this key throws NullPointerException.
        return getTemplateName().equalsIgnoreCase(objToCompare.getTemplateName());
    }
    public int getTemplateId(){
        return templateId;
    }
    public int getImpositionMethod(){
        return impositionMethod;
    }
    public String getTemplateName(){
        return templateName ;
    }
    public int compareTo(Object obj) {
        TemplateKey objKey = (TemplateKey) obj ;
        // Orders by name ignoring case, matching equals; a non-TemplateKey argument throws
        // ClassCastException.
        return getTemplateName().compareToIgnoreCase(objKey.getTemplateName());
    }
    // Consistent with equals(): keys with the same name (ignoring case) share a hash code
    public int hashCode(){
        // Lower-casing keeps hashCode in step with equalsIgnoreCase, e.g. "Test1" and "TEST1" hash
        // alike.
        return (templateName == null ? 0 : templateName.toLowerCase().hashCode());
    }
}
