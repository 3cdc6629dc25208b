package com.obnetia.brisque.common.ui;

// compiler-generated class
