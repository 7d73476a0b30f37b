/*
 * Turns a Retrofit response body into either its text or a Gson-built object of the requested
 * type. fromBody reads the whole stream through fromStream, then returns the text for a String
 * target and parses it for any other target. Any read or parse error comes out as a
 * ConversionException.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class DynamicJsonConverter implements Converter
{

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException
    {
        // The stream is closed on every path, a failed read included.
        try (InputStream in = body.in())
        {
            String str = fromStream(in);

            // raw body for String targets, Gson-parsed object otherwise
            if (!String.class.equals(type))
            {
                return new Gson().fromJson(str, type);
            }

            // String targets get the rebuilt text with its line endings changed, not the exact
            // bytes received.
            return str;
        }
        catch (Exception e)
        {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object)
    {
        return null;
    }

    /**
     * Decodes with the platform default charset and appends \r\n after every line. For example,
     * "a\nb" comes back as "a\r\nb\r\n", and Gson ignores that trailing whitespace.
     */
    private static String fromStream(InputStream in) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder out = new StringBuilder();
        String newLine = "\r\n";
        String line;
        while ((line = reader.readLine()) != null)
        {
            out.append(line);
            out.append(newLine);
        }
        return out.toString();
    }
}
