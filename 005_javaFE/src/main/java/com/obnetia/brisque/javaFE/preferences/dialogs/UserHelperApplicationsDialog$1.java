package com.obnetia.brisque.javaFE.preferences.dialogs;
