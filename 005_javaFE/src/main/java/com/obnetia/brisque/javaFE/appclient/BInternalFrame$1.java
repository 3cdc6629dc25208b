package com.obnetia.brisque.javaFE.appclient;

/* package*/ class BInternalFrame$1
{
}
